/*
 * Searches songs for the fragment's query and sets the state layout: results become SongEntity
 * models shown as content, an empty result shows the empty view, and a failure shows the error
 * view. Each outcome then logs a Firebase event and, when EventCodes holds a token, an Adjust
 * event; otherwise Firebase gets adjust_null. The view changes before reporting, and each report
 * sits in a try block that sends errors to ErrorLogger.
 */
package app.ui.discover

import android.os.Bundle
import android.util.Log
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.media.ext.remoteToSongEntity
import app.session.ErrorLogger
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.drake.brv.utils.models
import com.drake.statelayout.StateLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zionhuang.innertube.models.SongItem
import app.youtube.BrowseRepository

suspend fun SearchSongFragment.searchSongRequest(layout: StateLayout) {
    // The second argument is a fixed search filter passed through as is.
    BrowseRepository.search(query, "EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D").onSuccess {
        if (it.items.isNotEmpty()) {
            // Each item is cast to SongItem and converted with the source tag search.
            val list = it.items.map { item ->
                (item as SongItem).remoteToSongEntity("search")
            }
            binding.recyclerView.models = list
            layout.showContent()

            try {
                val bundle = Bundle()
                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                bundle.putString("type", "songs")
                FirebaseAnalytics.getInstance(AppState.application).logEvent("search_result", bundle)
                // Adjust needs a per-event token; without one, the adjust_null event records which
                // event name lacked it.
                val token = EventCodes.eventCodes["search_result"]
                if (token != null) {
                    val event = AdjustEvent(token)
                    for (key in bundle.keySet()) {
                        // Each bundle entry becomes a string callback parameter, so device and
                        // type=songs reach Adjust as text.
                        event.addCallbackParameter(key, bundle.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } else {
                    val instance = FirebaseAnalytics.getInstance(AppState.application)
                    val nullBundle = Bundle()
                    nullBundle.putString("name", "search_result")
                    instance.logEvent("adjust_null", nullBundle)
                }
                // Removing the word Bundle from the bundle's text leaves just its contents in the
                // log line.
                Log.i("logEvent", "search_result   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        } else {
            layout.showEmpty()

            try {
                val bundle = Bundle()
                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                // The empty case sends the query under string, where the result case sent type.
                bundle.putString("string", query)
                FirebaseAnalytics.getInstance(AppState.application).logEvent("search_null", bundle)
                val token = EventCodes.eventCodes["search_null"]
                if (token != null) {
                    val event = AdjustEvent(token)
                    for (key in bundle.keySet()) {
                        event.addCallbackParameter(key, bundle.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } else {
                    val instance = FirebaseAnalytics.getInstance(AppState.application)
                    val nullBundle = Bundle()
                    nullBundle.putString("name", "search_null")
                    instance.logEvent("adjust_null", nullBundle)
                }
                Log.i("logEvent", "search_null   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        }
    }.onFailure {
        // A failure is also reported as search_null, with the error message in place of the query.
        layout.showError()

        try {
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            // A null message is stored as null and reaches Adjust as the text null.
            bundle.putString("string", it.message)
            FirebaseAnalytics.getInstance(AppState.application).logEvent("search_null", bundle)
            val token = EventCodes.eventCodes["search_null"]
            if (token != null) {
                val event = AdjustEvent(token)
                for (key in bundle.keySet()) {
                    event.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(event)
            } else {
                val instance = FirebaseAnalytics.getInstance(AppState.application)
                val nullBundle = Bundle()
                nullBundle.putString("name", "search_null")
                instance.logEvent("adjust_null", nullBundle)
            }
            Log.i("logEvent", "search_null   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
        }
    }
}
