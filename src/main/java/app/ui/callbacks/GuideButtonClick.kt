/*
 * Handles the guide screen's main button. A debounced click logs guide_button_CK to Firebase and
 * Adjust, and then the configured Notification_off value decides how the guide continues. The
 * possible outcomes are the home screen with a fromGuide extra, a notification notice screen, or a
 * permission request whose result GuideHomeCallback handles. The guide finishes itself only in the
 * branches that start an activity directly. Each analytics block catches its own errors, so a
 * logging failure never stops navigation.
 */
package app.ui.callbacks

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import app.config.ConfigManager
import app.discover.PrefsStore
import app.media.ext.EventCodes
import app.permission.PermissionRequest
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.ui.activity.GuideActivity
import com.obrenia.music.ui.activity.GuideNoticeActivity
import com.obrenia.music.ui.activity.HomeActivity

class GuideButtonClick(val view: TextView, val it: GuideActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val millis = System.currentTimeMillis()
        // The last accepted click time lives in the view's tag, and a missing tag reads as 0.
        // Example: with clicks at 1000 and 1500 ms, the second is dropped because 500 is not above
        // 800.
        val lastTime = view.tag as? Long ?: 0L
        // Ignore clicks within 800 ms of the previous one
        if (millis - lastTime > 800) {
            view.tag = millis
            // Report the event to Firebase and, when a token is mapped, to Adjust
            try {
                val bundle = Bundle()
                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                FirebaseAnalytics.getInstance(AppState.application).logEvent("guide_button_CK", bundle)
                // With no mapped Adjust token, an adjust_null event carrying the event name is
                // sent to Firebase instead.
                val token = EventCodes.eventCodes["guide_button_CK"]
                if (token != null) {
                    val event = AdjustEvent(token)
                    for (key in bundle.keySet()) {
                        event.addCallbackParameter(key, bundle.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } else {
                    val adjustNull = Bundle()
                    adjustNull.putString("name", "guide_button_CK")
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", adjustNull)
                }
                Log.i("logEvent", "guide_button_CK   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                Log.e("AudioPlayer", "logEvent: " + e.message)
            }
            // A value of 1 moves on without asking for permission. A value of 2 requests
            // POST_NOTIFICATIONS and leaves the outcome to GuideHomeCallback. A value of 3
            // goes straight home. Any other value does nothing after logging, and the guide stays
            // open.
            when (PrefsStore.config.Notification_off) {
                1 -> {
                    // The permission is already held, so notification_default_open is logged and
                    // home opens without the notice.
                    if (PermissionRequest.isGranted(it, "android.permission.POST_NOTIFICATIONS")) {
                        try {
                            val bundle = Bundle()
                            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                            FirebaseAnalytics.getInstance(AppState.application).logEvent("notification_default_open", bundle)
                            val token = EventCodes.eventCodes["notification_default_open"]
                            if (token != null) {
                                val event = AdjustEvent(token)
                                for (key in bundle.keySet()) {
                                    event.addCallbackParameter(key, bundle.get(key).toString())
                                }
                                Adjust.trackEvent(event)
                            } else {
                                val adjustNull = Bundle()
                                adjustNull.putString("name", "notification_default_open")
                                FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", adjustNull)
                            }
                            Log.i("logEvent", "notification_default_open   " + bundle.toString().replace("Bundle", ""))
                        } catch (e: Exception) {
                            Log.e("AudioPlayer", "logEvent: " + e.message)
                        }
                        it.startActivity(Intent(it, HomeActivity::class.java).apply { putExtra("fromGuide", true) })
                    } else {
                        // The permission is missing. The notice screen opens until
                        // guideNoticeShowed is true, and after that home opens directly.
                        if (PrefsStore.guideNoticeShowed) {
                            it.startActivity(Intent(it, HomeActivity::class.java).apply { putExtra("fromGuide", true) })
                        } else {
                            it.startActivity(Intent(it, GuideNoticeActivity::class.java))
                        }
                    }
                    // Finishing after either start takes the guide off the back stack, so Back
                    // does not return to it.
                    it.finish()
                }
                2 -> {
                    // Each click builds a fresh request containing only POST_NOTIFICATIONS.
                    val request = PermissionRequest(it)
                    request.addPermission("android.permission.POST_NOTIFICATIONS")
                    // The guide is not finished here. GuideHomeCallback receives the request
                    // result.
                    request.request(GuideHomeCallback(it))
                }
                3 -> {
                    // This path neither checks the permission nor logs a notification event.
                    it.startActivity(Intent(it, HomeActivity::class.java).apply { putExtra("fromGuide", true) })
                    it.finish()
                }
            }
        }
    }

}
