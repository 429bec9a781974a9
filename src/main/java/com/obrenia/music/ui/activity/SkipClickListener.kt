/*
 * Handles taps on the skip button of the guide notice. Repeat taps within 800 ms are ignored. An
 * accepted tap opens HomeActivity with fromGuide set to true and finishes the notice. It then logs
 * a skip_CK click to Firebase, and to Adjust when a token exists. Logging errors are caught, so
 * they cannot undo the navigation.
 */
package com.obrenia.music.ui.activity

import android.content.Intent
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

class SkipClickListener(
    private val button: ImageView,
    private val activity: GuideNoticeActivity
) : View.OnClickListener {
    override fun onClick(it: View) {
        val now = System.currentTimeMillis()
        // The last accepted click time is kept in the button tag. An unset or non-Long tag reads
        // as 0, so the first tap always goes through.
        val lastClickTime = button.tag as? Long ?: 0L
        if (now - lastClickTime > 800) {
            button.tag = now
            val intent = Intent(activity, HomeActivity::class.java).apply {
                // Tells HomeActivity that it was opened from the guide flow.
                putExtra("fromGuide", true)
            }
            activity.startActivity(intent)
            // Finishing removes the notice from the back stack. The tracking below still runs,
            // because it is part of the same call.
            activity.finish()
            try {
                val bundle = Bundle().apply {
                    putString(
                        "device",
                        ConfigManager.getDeviceId(AppState.application)
                    )
                }
                FirebaseAnalytics.getInstance(AppState.application).logEvent("skip_CK", bundle)
                val eventName = EventCodes.eventCodes.get("skip_CK")
                // A missing Adjust mapping produces an adjust_null Firebase event naming skip_CK
                // instead of an Adjust event.
                if (eventName != null) {
                    val event = AdjustEvent(eventName)
                    bundle.keySet().forEach { key ->
                        event.addCallbackParameter(key, "${bundle.get(key)}")
                    }
                    Adjust.trackEvent(event)
                } else {
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply {
                            putString("name", "skip_CK")
                        })
                }
                Log.i(
                    "logEvent",
                    "skip_CK   ${bundle.toString().replace("Bundle", "")}"
                )

            } catch (e: Exception) {
                ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
            }

        }
    }

}
