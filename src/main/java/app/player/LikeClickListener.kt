/*
 * Handles taps on the like control of the player. It applies the same 800 ms tag-based tap filter
 * as the tab listeners, then starts an IO coroutine that calls toggleLike for the player's current
 * song with liked = true. Without waiting for that, it logs a like_CK event whose source is
 * "playing-" plus the song title to Firebase and Adjust. Analytics errors are caught and logged
 * and do not affect the like.
 */
package app.player

import android.os.Bundle
import android.util.Log
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.ui.view.PlayerView
import app.session.ClickTracker
import app.session.ErrorLogger
import app.startup.AppState
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.media.ext.toggleLike
import tasks.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

class LikeClickListener(private val likeView: View, private val playerView: PlayerView) : View.OnClickListener {

    override fun onClick(it: View) {
        likeView.run {
            val now = System.currentTimeMillis()
            // The last accepted click time is kept in the view's tag; repeated taps within 800 ms are ignored
            val lastClickTime = tag as? Long ?: 0L
            if (now - lastClickTime > 800) {
                ClickTracker.trackClick(now, this, it, "it")
                CoroutineLauncher.launch(
                    context = Dispatchers.IO
                ) {
                    // currentSong is read when the coroutine runs on the IO dispatcher, not at tap
                    // time, while the analytics source below reads it right away on the main
                    // thread.
                    toggleLike(
                        entity = playerView.currentSong,
                        liked = true
                    )
                }

                try {
                    val bundle = Bundle()
                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                    bundle.putString("source", "playing-${playerView.currentSong.title}")
                    FirebaseAnalytics.getInstance(AppState.application).logEvent(
                        "like_CK",
                        bundle
                    )
                    // A missing Adjust token for like_CK sends a Firebase adjust_null event
                    // instead.
                    EventCodes.eventCodes["like_CK"]?.let {
                        val event = AdjustEvent(it)
                        bundle.keySet().forEach { key ->
                            event.addCallbackParameter(key, "${bundle.get(key)}")
                        }
                        Adjust.trackEvent(event)
                    } ?: FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null",
                        Bundle().apply {
                            putString("name", "like_CK")
                        })
                    Log.i("logEvent", "like_CK   ${bundle.toString().replace("Bundle", "")}")
                } catch (e: Exception) {
                    ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
                }
            }
        }
    }

}
