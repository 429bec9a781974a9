/*
 * Toggles play and pause from the Lottie play button, at most once per 800 ms window measured from
 * the last accepted tap, which is stored in the button's tag. After toggling, it logs
 * play_button_CK to Firebase. It sends the matching Adjust event with the same device and user
 * parameters when a token exists, and otherwise logs adjust_null.
 */
package app.player

import android.os.Bundle
import android.util.Log
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.analytics.FirebaseAnalytics
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.session.ErrorLogger
import app.startup.AppState

class PlayAnimationClickListener(button: LottieAnimationView) : android.view.View.OnClickListener {
    val button: View = button

    override fun onClick(v: android.view.View) {
        val currentTime = System.currentTimeMillis()
        // Ignore taps that come within 800 ms of the previous one
        val tag = button.tag as? Long ?: 0L
        // Rejected taps leave the tag unchanged: with an accepted tap at 1000 ms, 1700 is ignored
        // and 1801 passes. A non-Long tag counts as 0.
        if (currentTime - tag > 800L) {
            button.tag = currentTime
            AppState.stats.playOrPause()
            // Analytics exceptions go to ErrorLogger and do not undo the toggle that already ran.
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
