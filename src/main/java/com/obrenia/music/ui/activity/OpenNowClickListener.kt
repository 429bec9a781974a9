/*
 * Handles taps on the open-now button of the guide notice. Repeat taps within 800 ms are ignored.
 * An accepted tap asks for the notification permission, with GuideNoticeNavigator as the callback.
 * It then logs an opennow_CK click to Firebase, and to Adjust when a token exists. The button's
 * tag is the only state kept between clicks.
 */
package com.obrenia.music.ui.activity

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.analytics.FirebaseAnalytics
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.permission.PermissionRequest
import app.session.ErrorLogger
import app.startup.AppState
import app.ui.callbacks.GuideNoticeNavigator

class OpenNowClickListener(
    private val button: LottieAnimationView,
    private val activity: GuideNoticeActivity
) : View.OnClickListener {
    override fun onClick(it: View) {
        val now = System.currentTimeMillis()
        // The tag holds the time of the last accepted click. A missing or non-Long tag counts as
        // 0, so the first click always passes.
        val lastClickTime = button.tag as? Long ?: 0L
        // Example: last accepted at 10,000 ms and now 10,500 ms gives 500, so the tap is dropped.
        // At 10,801 ms the tap is accepted.
        if (now - lastClickTime > 800) {
            button.tag = now
            val permissionRequest = PermissionRequest(activity )
            permissionRequest.addPermission(Manifest.permission.POST_NOTIFICATIONS)
            // The request starts before tracking, so a failure while logging cannot block it.
            permissionRequest.request(GuideNoticeNavigator( activity))
            //track
            try {
                val bundle = Bundle().apply {
                    putString(
                        "device",
                        ConfigManager.getDeviceId(AppState.application)
                    )
                }
                FirebaseAnalytics.getInstance(AppState.application).logEvent("opennow_CK", bundle)
                val eventName = EventCodes.eventCodes.get("opennow_CK")
                if (eventName != null) {
                    val event = AdjustEvent(eventName)
                    // Each bundle value is turned into a string, so a null device id is sent as
                    // the text null.
                    bundle.keySet().forEach { key ->
                        event.addCallbackParameter(key, "${bundle.get(key)}")
                    }
                    Adjust.trackEvent(event)
                } else {

                    FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply {
                            putString("name", "opennow_CK")
                        })
                }
                Log.i(
                    "logEvent",
                    "opennow_CK   ${bundle.toString().replace("Bundle", "")}"
                )

            } catch (e: Exception) {
                ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        }
    }

}
