/*
 * Toggles play and pause from the ImageView play button, with an 800 ms debounce held in the
 * button's tag. It then sends the same play_button_CK analytics as PlayAnimationClickListener: a
 * Firebase event, plus an Adjust event with device and user parameters when a token is mapped, or
 * adjust_null otherwise.
 */
package app.player

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.session.ErrorLogger
import app.startup.AppState

class PlayButtonClickListener(button: ImageView) : android.view.View.OnClickListener {
    val button: View = button

    override fun onClick(v: android.view.View) {
        val currentTime = System.currentTimeMillis()
        // Ignore taps that come within 800 ms of the previous one
        val tag = button.tag as? Long ?: 0L
        // Only accepted taps update the tag. A missing or non-Long tag reads as 0, so the first
        // tap always passes.
        if (currentTime - tag > 800L) {
            button.tag = currentTime
            AppState.stats.playOrPause()
            // The play state is already toggled, so failures here are only passed to ErrorLogger.
            try {
                val bundle1 = Bundle()
                bundle1.putString("device", ConfigManager.getDeviceId(AppState.application))
                bundle1.putString("user", AppState.userType)
                FirebaseAnalytics.getInstance(AppState.application).logEvent("play_button_CK", bundle1)
                val adjustEventToken = EventCodes.eventCodes.get("play_button_CK")
                if (adjustEventToken != null) {
                    val event = AdjustEvent(adjustEventToken)
                    for (key in bundle1.keySet()) {
                        event.addCallbackParameter(key, bundle1.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } else {
                    // No Adjust token mapped for this event: report that to Firebase
                    val basicBundle = Bundle()
                    basicBundle.putString("name", "play_button_CK")
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", basicBundle)
                }
                val bundleInfo = bundle1.toString()
                Log.i("logEvent", "play_button_CK   " + bundleInfo.replace("Bundle", ""))

            } catch (e: Exception) {
                ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        }
    }
}
