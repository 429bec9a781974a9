/*
 * Permission result handler for the guide notice screen that records analytics before moving on to
 * HomeActivity. Each outcome reports two events, guide2_back_IM followed by guide2_back_open_IM
 * when granted or guide2_back_close_IM when denied, and every event goes the same way: a Bundle
 * holding the device id is logged to Firebase, then sent to Adjust if EventCodes has a token for
 * that name, or reported as adjust_null otherwise, and finally written to logcat. After both
 * events, HomeActivity is started with fromGuide set to true and the notice screen is finished.
 */
package app.ui.callbacks

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.ui.activity.GuideNoticeActivity
import com.obrenia.music.ui.activity.HomeActivity
import app.config.ConfigManager
import app.media.ext.EventCodes
import permission.PermissionCallback
import app.session.ErrorLogger
import app.startup.AppState

class GuideNoticeNavigator(private val activity: GuideNoticeActivity) : PermissionCallback {
    /**
     * allGranted and the permission list are not used; only which callback runs decides the second
     * event name.
     */
    override fun onGranted(permissions: ArrayList<String?>, allGranted: Boolean) {
        // Each event sits in its own try block, so an exception while reporting one event skips
        // neither the next event nor the navigation.
        try {
            val bundle = Bundle()
            val id = ConfigManager.getDeviceId(AppState.application)
            bundle.putString("device", id)
            val mFirebaseAnalytics =
                FirebaseAnalytics.getInstance(AppState.application)

            mFirebaseAnalytics.logEvent("guide2_back_IM", bundle)
            // Inside apply, this is the Adjust token looked up by event name, or null when the map
            // has no entry.
            EventCodes.eventCodes["guide2_back_IM"].apply {
                if (this != null) {
                    val adjustEvent =
                        AdjustEvent(this)
                    // Every bundle entry becomes an Adjust callback parameter as a string; here
                    // that is only the device key.
                    for (key in bundle.keySet()) {
                        adjustEvent.addCallbackParameter(
                            key,
                            "${bundle.get(key)}"
                        )
                    }
                    Adjust.trackEvent(adjustEvent)
                } else {
                    // With no token the event is not sent to Adjust; a separate Firebase
                    // adjust_null event names it instead, built from a fresh Bundle that shadows
                    // the outer one.
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().also { bundle ->
                            bundle.putString(
                                "name",
                                "guide2_back_IM"
                            )
                        })
                }
            }
            // The word Bundle is stripped from toString, so Bundle[{device=x}] is logged as
            // [{device=x}] after the event name.
            Log.i(
                "logEvent",
                "guide2_back_IM   ${bundle.toString()}".replace(
                    "Bundle",
                    ""
                )
            )
        } catch (ex: Exception) {
            // Failures go to ErrorLogger with a logEvent prefix and the AudioPlayer tag and are
            // otherwise swallowed.
            ErrorLogger.logError(ex, StringBuilder("logEvent: "), "AudioPlayer")
        }
        try {
            val bundle = Bundle()
            val id = ConfigManager.getDeviceId(AppState.application)
            bundle.putString("device", id)
            val mFirebaseAnalytics =
                FirebaseAnalytics.getInstance(AppState.application)

            // The second event on the granted path is guide2_back_open_IM.
            mFirebaseAnalytics.logEvent("guide2_back_open_IM", bundle)
            EventCodes.eventCodes["guide2_back_open_IM"].apply {
                if (this != null) {
                    val adjustEvent =
                        AdjustEvent(this)
                    for (key in bundle.keySet()) {
                        adjustEvent.addCallbackParameter(
                            key,
                            "${bundle.get(key)}"
                        )
                    }
                    Adjust.trackEvent(adjustEvent)
                } else {
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().also { bundle ->
                            bundle.putString(
                                "name",
                                "guide2_back_open_IM"
                            )
                        })
                }
            }
            Log.i(
                "logEvent",
                "guide2_back_open_IM   ${bundle.toString()}".replace(
                    "Bundle",
                    ""
                )
            )
        } catch (ex: Exception) {
            ErrorLogger.logError(ex, StringBuilder("logEvent: "), "AudioPlayer")
        }


        // Navigation runs only after both reporting blocks, whether or not they failed.
        activity.startActivity(
            Intent(activity, HomeActivity::class.java).putExtra(
                "fromGuide", true
            )
        )
        // Finishing after the start keeps the notice screen off the back stack.
        activity.finish()
    }

    /**
     * Mirrors onGranted except that the second event is guide2_back_close_IM.
     */
    override fun onDenied(permissions: ArrayList<String?>) {
        try {
            val bundle = Bundle()
            val id = ConfigManager.getDeviceId(AppState.application)
            bundle.putString("device", id)
            val mFirebaseAnalytics =
                FirebaseAnalytics.getInstance(AppState.application)

            mFirebaseAnalytics.logEvent("guide2_back_IM", bundle)
            EventCodes.eventCodes["guide2_back_IM"].apply {
                if (this != null) {
                    val adjustEvent =
                        AdjustEvent(this)
                    for (key in bundle.keySet()) {
                        adjustEvent.addCallbackParameter(
                            key,
                            "${bundle.get(key)}"
                        )
                    }
                    Adjust.trackEvent(adjustEvent)
                } else {
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().also { bundle ->
                            bundle.putString(
                                "name",
                                "guide2_back_IM"
                            )
                        })
                }
            }
            Log.i(
                "logEvent",
                "guide2_back_IM   ${bundle.toString()}".replace(
                    "Bundle",
                    ""
                )
            )
        } catch (ex: Exception) {
            ErrorLogger.logError(ex, StringBuilder("logEvent: "), "AudioPlayer")
        }
        try {
            val bundle = Bundle()
            val id = ConfigManager.getDeviceId(AppState.application)
            bundle.putString("device", id)
            val mFirebaseAnalytics =
                FirebaseAnalytics.getInstance(AppState.application)

            // The denied path reports guide2_back_close_IM in place of the open event.
            mFirebaseAnalytics.logEvent("guide2_back_close_IM", bundle)
            EventCodes.eventCodes["guide2_back_close_IM"].apply {
                if (this != null) {
                    val adjustEvent =
                        AdjustEvent(this)
                    for (key in bundle.keySet()) {
                        adjustEvent.addCallbackParameter(
                            key,
                            "${bundle.get(key)}"
                        )
                    }
                    Adjust.trackEvent(adjustEvent)
                } else {
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().also { bundle ->
                            bundle.putString(
                                "name",
                                "guide2_back_close_IM"
                            )
                        })
                }
            }
            Log.i(
                "logEvent",
                "guide2_back_close_IM   ${bundle.toString()}".replace(
                    "Bundle",
                    ""
                )
            )
        } catch (ex: Exception) {
            ErrorLogger.logError(ex, StringBuilder("logEvent: "), "AudioPlayer")
        }

        // Same destination and extra as the granted path.
        activity.startActivity(
            Intent(activity, HomeActivity::class.java).putExtra(
                "fromGuide", true
            )
        )
        activity.finish()
    }
}
