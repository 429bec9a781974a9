/*
 * Couples the player's bottom sheet to its views and analytics. While the sheet drags between
 * collapsed and expanded, onSlide cross-fades the bottom bar against the rotate layout and the
 * more and close buttons, and forwards the offset to playerView.slideListener. Reaching the
 * expanded state logs playing_view_IM. Reaching the collapsed state starts SwitchSongGuideTask on
 * the main dispatcher while PrefsStore.switchSongGuideShowed is false, on every collapse until
 * that flag is set.
 */
package app.player

import android.os.Bundle
import android.util.Log
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.ui.view.PlayerView
import app.session.ErrorLogger
import app.startup.AppState
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.discover.PrefsStore
import tasks.CoroutineLauncher

class PlayerSheetCallback(private val playerView: PlayerView) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // BottomSheetBehavior reports offsets from -1 to 0 between hidden and collapsed; only the
        // 0 to 1 range between collapsed and expanded drives the fade.
        if (slideOffset < 0) {
            return
        }
        // Fade out the mini player bar and fade in the full player controls
        playerView.binding.bottomLayout.alpha = 1f - 4f * slideOffset
        // Because of the factor of 4 above, the bottom bar is gone by offset 0.25. At offset 0.1
        // it is 0.6 opaque while these views are at 0.1.
        playerView.binding.rotateLayout.alpha = slideOffset
        playerView.binding.ivMore.alpha = slideOffset
        playerView.binding.ivClose.alpha = slideOffset
        playerView.slideListener?.run { invoke(slideOffset) }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Other states, such as dragging or hidden, are ignored.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                try {
                    val bundle = Bundle()
                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                    FirebaseAnalytics.getInstance(AppState.application).logEvent(
                        "playing_view_IM",
                        bundle
                    )
                    EventCodes.eventCodes["playing_view_IM"]?.let {
                        val event = AdjustEvent(it)
                        bundle.keySet().forEach { key ->
                            event.addCallbackParameter(key, "${bundle.get(key)}")
                        }
                        Adjust.trackEvent(event)
                    } ?: FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null",
                        Bundle().apply {
                            putString("name", "playing_view_IM")
                        })
                    Log.i("logEvent", "playing_view_IM   ${bundle.toString().replace("Bundle", "")}")
                } catch (e: Exception) {
                    ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
                }
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                if (!PrefsStore.switchSongGuideShowed) {
                    CoroutineLauncher.launch(kotlinx.coroutines.Dispatchers.Main) { SwitchSongGuideTask(playerView).run() }
                }
            }
        }
    }

}
