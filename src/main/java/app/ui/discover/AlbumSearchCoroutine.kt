/*
 * Runs a search for the fragment's query through BrowseRepository and sets the given StateLayout
 * from the outcome: content with the mapped results, empty when no items came back, or error on
 * failure. Each outcome then reports an event to Firebase Analytics, and also to Adjust when
 * EventCodes holds a token for that event name; when it holds none, an "adjust_null" Firebase
 * event records the name instead. The layout state is always set before the try block, so an
 * exception while reporting is only logged and the visible state stays.
 */
package app.ui.discover

import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zionhuang.innertube.models.AlbumItem
import app.youtube.BrowseRepository
import app.startup.AppState
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.media.ext.albumToSongEntity

/**
 * Suspends while the repository search runs, and reads query and binding from the
 * SearchAlbumFragment receiver.
 */
suspend inline fun SearchAlbumFragment.searchAlbums(
    stateLayout: StateLayout
) {

    // The second argument is a fixed encoded parameter sent with the query, and the cast below
    // relies on it returning album items.
    BrowseRepository.search(query, "EgWKAQIYAWoKEAkQChAFEAMQBA%3D%3D").let { result ->
        result.onSuccess { searchResult ->
            if (searchResult.items.isNotEmpty()) {
                // Every item is cast to AlbumItem outside the try block, so any other item type
                // throws ClassCastException here; the mapped list replaces the adapter's models as
                // a whole.
                searchResult.items.map { item -> (item as AlbumItem).albumToSongEntity() }.also { list ->
                    binding.recyclerView.bindingAdapter.models = list
                }
                stateLayout.showContent()
                try {
                    val bundle = Bundle()
                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                    bundle.putString("type", "albums")
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("search_result", bundle)
                    val token = EventCodes.eventCodes["search_result"]
                    // With no token, let is skipped and tracked stays null; otherwise trackEvent
                    // returns Unit, so tracked is non-null only when an Adjust event was sent.
                    val tracked = token?.let { adjustToken ->
                        val event = AdjustEvent(adjustToken)
                        for (key in bundle.keySet()) {
                            event.addCallbackParameter(key, bundle.get(key).toString())
                        }
                        Adjust.trackEvent(event)
                    }
                    if (tracked == null) {
                        val instance = FirebaseAnalytics.getInstance(AppState.application)
                        val nullBundle = Bundle()
                        nullBundle.putString("name", "search_result")
                        instance.logEvent("adjust_null", nullBundle)
                    }
                    Log.i("logEvent", "search_result   " + bundle.toString().replace("Bundle", ""))
                } catch (e: Exception) {
                    Log.e("AudioPlayer", "logEvent: ${e.message}")
                }
            } else {
                // The adapter's models are not cleared here, so earlier results stay behind the
                // empty view.
                stateLayout.showEmpty()
                try {
                    val bundle = Bundle()
                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                    bundle.putString("string", query)
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("search_null", bundle)
                    val token = EventCodes.eventCodes["search_null"]
                    val tracked = token?.let { adjustToken ->
                        val event = AdjustEvent(adjustToken)
                        for (key in bundle.keySet()) {
                            event.addCallbackParameter(key, bundle.get(key).toString())
                        }
                        Adjust.trackEvent(event)
                    }
                    if (tracked == null) {
                        val instance = FirebaseAnalytics.getInstance(AppState.application)
                        val nullBundle = Bundle()
                        nullBundle.putString("name", "search_null")
                        instance.logEvent("adjust_null", nullBundle)
                    }
                    Log.i("logEvent", "search_null   " + bundle.toString().replace("Bundle", ""))
                } catch (e: Exception) {
                    Log.e("AudioPlayer", "logEvent: ${e.message}")
                }
            }
        }
        result.onFailure { error ->
            stateLayout.showError()
            try {
                val bundle = Bundle()
                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                // Failures reuse the "search_null" event but report the error message instead of
                // the query; a null message reaches Adjust as the text "null".
                bundle.putString("string", error.message)
                FirebaseAnalytics.getInstance(AppState.application).logEvent("search_null", bundle)
                val token = EventCodes.eventCodes["search_null"]
                val tracked = token?.let { adjustToken ->
                    val event = AdjustEvent(adjustToken)
                    for (key in bundle.keySet()) {
                        event.addCallbackParameter(key, bundle.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                }
                if (tracked == null) {
                    val instance = FirebaseAnalytics.getInstance(AppState.application)
                    val nullBundle = Bundle()
                    nullBundle.putString("name", "search_null")
                    instance.logEvent("adjust_null", nullBundle)
                }
                Log.i("logEvent", "search_null   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                Log.e("AudioPlayer", "logEvent: ${e.message}")
            }
        }
    }

}
