/*
 * Handles the previous-track button with an 800 ms debounce stored in the button's tag. It steps
 * back only when the tapped view is selected, which CurrentSongObserver sets from
 * hasPreviousMediaItem. Otherwise it shows a first-track toast. After stepping back, it may show a
 * skip ad and reports previous_song_CK to Firebase and, when a token is mapped, to Adjust.
 */
package app.player

import com.obrenia.music.ad.AdHostContext
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import ads.tryShowAdByCount
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.ui.view.PlayerView
import com.pulsemusicplayer.app.R
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.session.ErrorLogger
import app.session.ToastUtils
import app.startup.AppState

class PreviousClickListener(
    button: ImageView,
    val playerView: PlayerView
) : android.view.View.OnClickListener {
    val button: View = button

    override fun onClick(v: android.view.View) {
        val currentTime = System.currentTimeMillis()
        // Ignore taps that come within 800 ms of the previous one
        val lastClickTime = button.tag as? Long ?: 0L
        // Rejected taps do not move the window: after an accepted tap at 1000 ms, one at 1600 is
        // ignored and one at 1850 passes. A non-Long tag counts as 0.
        if (currentTime - lastClickTime > 800) {
            button.tag = currentTime
            if (!v.isSelected) {
                ToastUtils.show(playerView.context.getString(R.string.you_are_on_the_first_track), 0)
                return
            }
            // Playback moves back before the ad attempt and analytics, so errors in them cannot
            // stop the step.
            AppState.stats.previous()
            tryShowAdByCount(
                playerView.context as? AdHostContext,
                AdPlace.switchint,
                AdScene.skipcp
            )
            // Analytics errors are passed to ErrorLogger, not thrown out of onClick.
            try {
                val bundle1 = Bundle()
                bundle1.putString("device", ConfigManager.getDeviceId(AppState.application))
                bundle1.putString("user", AppState.userType)
                FirebaseAnalytics.getInstance(AppState.application).logEvent("previous_song_CK", bundle1)
                val adjustEventToken = EventCodes.eventCodes.get("previous_song_CK")
                if (adjustEventToken != null) {
                    val event = AdjustEvent(adjustEventToken)
                    // The device and user entries become Adjust callback parameters.
                    for (key in bundle1.keySet()) {
                        event.addCallbackParameter(key, bundle1.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } else {
                    // No Adjust token mapped for this event: report that to Firebase
                    val basicBundle = Bundle()
                    basicBundle.putString("name", "previous_song_CK")
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", basicBundle)
                }
                val bundleInfo = bundle1.toString()
                Log.i("logEvent", "previous_song_CK   " + bundleInfo.replace("Bundle", ""))

            } catch (e: Exception) {
                ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        }
    }
}
