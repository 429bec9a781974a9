/*
 * Handles a click on the Offline entry of the library page. After a debounce it opens
 * OfflineActivity and reports an offline_CK event with route library to Firebase and Adjust. It
 * then launches a red-dot update for offline on the IO dispatcher when a data store is present.
 * The steps run in that order, so the screen opens even if the analytics part fails.
 */
package app.ui.discover

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.hjq.shape.view.ShapeView
import com.obrenia.music.ui.activity.OfflineActivity
import app.media.ext.EventCodes
import app.media.ext.redDotUpdateCoroutine
import tasks.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.session.ClickTracker
import app.session.ErrorLogger
import app.startup.AppState
import app.config.ConfigManager

internal class OfflineClickListener(
    private val view: ShapeView,
    private val host: LibraryFragment

) : View.OnClickListener {

    public override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // A missing or non-Long tag counts as 0, so the first click passes the debounce.
        val itTag = this.view.tag
        // Ignore clicks that come within 800 ms of the previous one
        if (currentTimeMillis - (((itTag as? Long) ?: 0L)) > 800L) {
            ClickTracker.recordClick(currentTimeMillis, this.view, view, "it")
            // requireContext throws if the fragment is not attached to a context, which would stop
            // the click before anything else runs.
            val context = host.requireContext()
            val intent = Intent(context, OfflineActivity::class.java)
            context.startActivity(intent)
            try {
                val bundle = Bundle().apply {
                    putString(
                        "device",
                        ConfigManager.getDeviceId(AppState.application),
                    )
                    putString("route", "library")
                }
                FirebaseAnalytics.getInstance(AppState.application).logEvent(
                    "offline_CK",
                    bundle,
                )
                val eventToken = EventCodes.eventCodes["offline_CK"]
                // When no Adjust token is mapped for offline_CK, an adjust_null Firebase event
                // names it instead; otherwise every Bundle key is sent as a callback parameter.
                if (eventToken != null) {
                    val adjustEvent = AdjustEvent(eventToken)
                    val bundleData = bundle

                    for (key in bundleData.keySet()) {
                        adjustEvent.addCallbackParameter(key, bundleData.get(key).toString())
                    }
                    Adjust.trackEvent(adjustEvent)
                    Unit
                } else null
                    ?: run {
                        FirebaseAnalytics.getInstance(AppState.application).logEvent(
                            "adjust_null",
                            Bundle().apply { putString("name", "offline_CK") },
                        )
                    }
                Log.i(
                    "logEvent",
                    "offline_CK   ${bundle.toString().replace("Bundle", "")}"
                )
            } catch (e: Exception) {
                ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
            // With a null dataStore the red-dot update is skipped; by then the click has already
            // opened the screen and logged its event.
            val dataStore = AppState.dataStore
            dataStore?.let { p0 -> CoroutineLauncher.launch(scope = p0, context = Dispatchers.IO) { redDotUpdateCoroutine("offline") } }

        }
    }

}
