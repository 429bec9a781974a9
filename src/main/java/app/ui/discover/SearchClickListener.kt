/*
 * Opens the search screen when the search bar is tapped, ignoring repeat taps. The time of the
 * last click is read from the layout's tag, and ClickTracker.track gets the current time and the
 * view. After the search activity starts, discovery_search_CK is logged to Firebase Analytics and
 * copied to Adjust when EventCodes holds a token. Otherwise an adjust_null event names it.
 */
package app.ui.discover

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.session.ClickTracker
import app.session.ErrorLogger
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.hjq.shape.layout.ShapeLinearLayout
import com.obrenia.music.ui.activity.SearchActivity

class SearchClickListener(layout: ShapeLinearLayout, private val fragment: DiscoverFragment) : View.OnClickListener {
    /**
     * Only the layout's tag and identity are used, so it is kept as a plain View.
     */
    private val view: View = layout

    override fun onClick(clicked: View?) {
        val currentTime = System.currentTimeMillis()
        // A missing tag, or one that is not a Long, counts as 0, so the first click always gets
        // through.
        val lastClickTime = (view.tag as? Long) ?: 0L
        // repeated clicks within 800 ms are ignored
        if (currentTime - lastClickTime > 800) {
            // Example: last click at 1000 ms, next at 1700 ms gives a gap of 700, so it is
            // ignored. At 1900 ms the gap is 900, so search opens. A gap of exactly 800 is still
            // ignored.
            ClickTracker.track(currentTime, view, clicked, "it")
            // requireContext throws if the fragment is not attached when the click arrives.
            val context = fragment.requireContext()
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
            // Navigation happens before reporting, so a reporting error cannot stop the search
            // screen from opening.
            try {
                val bundle = Bundle()
                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                FirebaseAnalytics.getInstance(AppState.application).logEvent("discovery_search_CK", bundle)
                // events without an Adjust token are reported to Firebase as "adjust_null"
                EventCodes.eventCodes["discovery_search_CK"]?.let { token ->
                    val event = AdjustEvent(token)
                    // Copies each Firebase bundle key into the Adjust event as a string callback
                    // parameter.
                    for (key in bundle.keySet()) {
                        event.addCallbackParameter(key, bundle.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } ?: run {
                    val instance = FirebaseAnalytics.getInstance(AppState.application)
                    val nameBundle = Bundle()
                    nameBundle.putString("name", "discovery_search_CK")
                    instance.logEvent("adjust_null", nameBundle)
                }
                Log.i("logEvent", "discovery_search_CK   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                // Reporting failures are logged and swallowed, so the click handler never throws
                // from analytics.
                ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        }
    }
}
