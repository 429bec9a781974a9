/*
 * Starts downloading the song of a tapped row through DownloadManager. It then reports a
 * "search_result" analytics event carrying type "download" and the device id. The event goes to
 * Firebase, and also to Adjust when EventCodes maps it, with each bundle entry sent as a callback
 * parameter. Reporting failures are only logged.
 */
package app.ui.discover

import android.os.Bundle
import android.util.Log
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.session.ErrorLogger
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.SongEntity
import download.DownloadManager
import kotlin.jvm.internal.Lambda

internal object DownloadLogAction : Lambda<Unit>(2), Function2<com.drake.brv.BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, position: Int) {
        val song = holder.getModel<SongEntity>()
        // The download starts before any analytics work, so a reporting exception cannot stop it.
        DownloadManager.startDownload(song)
        try {
            val bundle = Bundle()
            val events = ConfigManager.getDeviceId(AppState.application)
            bundle.putString("device", events)
            bundle.putString("type", "download")
            FirebaseAnalytics.getInstance(AppState.application).logEvent("search_result", bundle)
            val adjustEvent = EventCodes.eventCodes["search_result"]
            // When no Adjust token exists, an "adjust_null" Firebase event with the name
            // "search_result" is logged in place of the Adjust event.
            if (adjustEvent != null) {
                val adjustEvent2 = AdjustEvent(adjustEvent)
                var keys1 = bundle.keySet().iterator()
                while (keys1.hasNext()) {
                    val key = keys1.next()
                    adjustEvent2.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(adjustEvent2)
            } else {
                val instance = FirebaseAnalytics.getInstance(AppState.application)
                val nullBundle = Bundle()
                nullBundle.putString("name", "search_result")
                instance.logEvent("adjust_null", nullBundle)
            }
            // The word "Bundle" is stripped from the bundle's toString output, which leaves only
            // the bracketed entries in the log line.
            Log.i("logEvent", "search_result   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
        }
    }
}
