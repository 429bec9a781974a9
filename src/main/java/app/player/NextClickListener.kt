/*
 * Handles the next-track button with a tap debounce kept in the button's tag. It skips ahead only
 * when the tapped view is selected, which CurrentSongObserver sets from hasNextMediaItem.
 * Otherwise it shows a last-track toast. After skipping, it may show an ad and then reports the
 * tap to Firebase and Adjust.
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

class NextClickListener(
    button: ImageView,
    val playerView: PlayerView
) : android.view.View.OnClickListener {
    val button: View = button

    override fun onClick(v: android.view.View) {
        val currentTime = System.currentTimeMillis()
        // Ignore taps that come within 800 ms of the previous one
        val lastClickTime = button.tag as? Long ?: 0L
        // The window starts at the last accepted tap, because rejected taps do not update the tag.
        // With an accepted tap at 1000 ms, a tap at 1500 is ignored and one at 1900 passes. A tag
        // that is missing or not a Long counts as 0, so the first tap always passes.
        if (currentTime - lastClickTime > 800) {
            button.tag = currentTime
            if (!v.isSelected) {
                ToastUtils.show(playerView.context.getString(R.string.you_are_on_the_last_track), 0)
                return
            }
            // The track advances before the ad attempt and the analytics, so a failure in the try
            // block below cannot undo the skip.
            AppState.stats.next()
            tryShowAdByCount(
                playerView.context as? AdHostContext,
                AdPlace.switchint,
                AdScene.skipcp
            )
            // Any exception while building or sending analytics is passed to ErrorLogger and not
            // rethrown out of onClick.
            try {
                val bundle1 = Bundle()
                bundle1.putString("device", ConfigManager.getDeviceId(AppState.application))
                bundle1.putString("user", AppState.userType)
                FirebaseAnalytics.getInstance(AppState.application).logEvent("next_song_CK", bundle1)
                val adjustEventToken = EventCodes.eventCodes.get("next_song_CK")
                if (adjustEventToken != null) {
                    val event = AdjustEvent(adjustEventToken)
                    // Each bundle entry, here device and user, is copied as an Adjust callback
                    // parameter.
                    for (key in bundle1.keySet()) {
                        event.addCallbackParameter(key, bundle1.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } else {
                    // No Adjust token mapped for this event: report that to Firebase
                    val basicBundle = Bundle()
                    basicBundle.putString("name", "next_song_CK")
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", basicBundle)
                }
                val bundleInfo = bundle1.toString()
                // The bundle's toString output is logged with the word "Bundle" removed.
                Log.i("logEvent", "next_song_CK   " + bundleInfo.replace("Bundle", ""))

            } catch (e: Exception) {
                ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        }
    }
}
