/*
 * Sends one analytics event to Firebase through the receiver context. It forwards the event to
 * Adjust only when EventCodes holds a code for the name; a name without one adds an adjust_null
 * Firebase event.
 */
package app.youtube

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.media.ext.EventCodes
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs a catalogue event (youtube_home1_success, youtube_home2_error…) to Firebase and, when it has a code,
 * to Adjust, with the device and an optional message. A failing tracker is only logged.
 */
fun Context.eventLogger(name: String, message: String? = null) {
    try {
        val bundle = Bundle()
        bundle.putString("device", android.os.Build.MODEL)
        // Without a message, the bundle holds only the device.
        if (message != null) bundle.putString("message", message)
        FirebaseAnalytics.getInstance(this).logEvent(name, bundle)
        EventCodes.eventCodes[name]?.let { code ->
            val event = AdjustEvent(code)
            // Device and, when present, message both become Adjust callback parameters.
            for (key in bundle.keySet()) event.addCallbackParameter(key, "${bundle.get(key)}")
            Adjust.trackEvent(event)
        } ?: FirebaseAnalytics.getInstance(this).logEvent("adjust_null", Bundle().apply { putString("name", name) })
        Log.i("logEvent", "$name   ${bundle.toString().replace("Bundle", "")}")
    } catch (e: Exception) {
        // An Exception from either tracker is logged and swallowed, so no Exception reaches the
        // caller.
        Log.e("AudioPlayer", "logEvent: ${e.message}")
    }
}
