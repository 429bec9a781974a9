/*
 * Handles a tap that opens ArtistChartActivity from the discover fragment, then reports an
 * artists_CK event. Taps are debounced by comparing the current time with a Long kept in the
 * view's tag. The report goes to Firebase with the device id and, when a token for the event is
 * configured, to Adjust with the same parameters. Navigation happens before reporting, so a
 * reporting failure never stops the screen from opening.
 */
package app.ui.discover

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.session.ClickTracker
import app.session.ErrorLogger
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.ui.activity.ArtistChartActivity

class ArtistChartClickListener(
    view: ImageFilterView, private val fragment: DiscoverFragment
) : View.OnClickListener {
    /**
     * Held as a plain View because only its tag, the last click time, is read here.
     */
    private val view: View = view

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val lastClickTime = view.tag as? Long ?: 0L
        // A missing or non-Long tag counts as 0, so the first tap passes. With a tag of 500, a tap
        // at 1300 is ignored (800 is not more than 800), while a tap at 1301 opens the chart.
        if (now - lastClickTime > 800) {
            ClickTracker.track(now, view, v, "it")
            val context = fragment.requireContext()
            context.startActivity(
                Intent(context, ArtistChartActivity::class.java)
            )

            // Report the click to Firebase and Adjust
            try {
                val bundle = Bundle()
                // The Firebase event and the Adjust callback parameters both come from this
                // bundle, so they carry the same device field.
                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                FirebaseAnalytics.getInstance(AppState.application).logEvent("artists_CK", bundle)
                // The Adjust token is looked up by event name; a null token means no Adjust
                // mapping exists for this event.
                val token = EventCodes.eventCodes["artists_CK"]
                if (token != null) {
                    val event = AdjustEvent(token)
                    for (key in bundle.keySet()) {
                        // Each bundle value is turned into a string, because Adjust callback
                        // parameters take string values.
                        event.addCallbackParameter(key, bundle.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } else {
                    // Without a token, the missing mapping is itself reported to Firebase as
                    // adjust_null, with the event name attached.
                    val instance = FirebaseAnalytics.getInstance(AppState.application)
                    val nameBundle = Bundle()
                    nameBundle.putString("name", "artists_CK")
                    instance.logEvent("adjust_null", nameBundle)
                }
                // The "Bundle" prefix is stripped so the log line shows only the key-value
                // contents.
                Log.i("logEvent", "artists_CK   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                // Any exception from reporting is caught here, so the tap still ends normally
                // after the activity has been started.
                ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        }
    }
}
