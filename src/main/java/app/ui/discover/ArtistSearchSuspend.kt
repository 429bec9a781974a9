/*
 * Searches artists for the fragment's query and turns the Result into one of three StateLayout
 * states: content holding the mapped items, empty, or error. Every outcome then reports analytics
 * the same way. It sends a Firebase event, plus an Adjust event whose callback parameters copy the
 * Bundle when EventCodes has a token for that event name. With no token, it sends a Firebase
 * "adjust_null" event naming the event that had none. Analytics failures are caught and handed to
 * ErrorLogger after the screen state is already set.
 */
package app.ui.discover

import android.os.Bundle
import android.util.Log
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zionhuang.innertube.models.ArtistItem
import app.media.ext.EventCodes
import app.media.ext.trackToSongEntity
import app.session.ErrorLogger
import app.config.ConfigManager
import app.youtube.BrowseRepository

suspend fun ArtistSearchSuspend(fragment: ArtistSearchFragment, stateLayout: StateLayout) {
    val result = BrowseRepository.searchArtists(
        fragment.query,
        params = "EgWKAQIgAWoKEAkQChAFEAMQBA%3D%3D"
    )
    // Only one of onSuccess and onFailure runs its block for a given Result.
    result.onSuccess { searchResult ->
        if (searchResult.items.isNotEmpty()) {
            // Each item is cast to ArtistItem and converted with trackToSongEntity, keeping search
            // order, and the adapter gets the converted list as its models.
            val trackOnlyList = searchResult.items
                .map { (it as ArtistItem).trackToSongEntity() }
            fragment.binding.recyclerView.bindingAdapter.models = trackOnlyList as List<Any>
            // The state changes before any analytics call, so an analytics exception leaves the
            // list shown.
            stateLayout.showContent()
            try {
                val params = Bundle()
                params.putString("device", ConfigManager.getDeviceId(AppState.application))
                params.putString("type", "artists")
                FirebaseAnalytics.getInstance(AppState.application).logEvent("search_result", params)
                val token = EventCodes.eventCodes["search_result"]
                // True only when a token was found and the Adjust event was sent; for example,
                // with no "search_result" token Firebase gets both "search_result" and
                // "adjust_null" with name=search_result.
                val isLoggedEvent = if (token != null) {
                    val event = AdjustEvent(token)
                    // Every Bundle entry becomes an Adjust callback parameter, and String.valueOf
                    // turns a null value into the text "null".
                    for (key in params.keySet()) {
                        event.addCallbackParameter(
                            key,
                            java.lang.String.valueOf(params.get(key))
                        )
                    }
                    Adjust.trackEvent(event)
                    true
                } else {
                    false
                }
                if (!isLoggedEvent) {
                    val params1 = Bundle()
                    params1.putString("name", "search_result")
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", params1)
                }
                // Removes the word "Bundle" from the Bundle's text form so the log shows only its
                // bracketed entries after the event name.
                Log.i(
                    "logEvent",
                    "search_result   " + params.toString().replace("Bundle", "")
                )
            } catch (e: Exception) {
                // Catches any exception from the analytics block; the screen state set before it
                // is kept.
                ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        } else {
            // An empty result logs "search_null" with the query under "string".
            stateLayout.showEmpty()
            try {
                val params = Bundle()
                params.putString("device", ConfigManager.getDeviceId(AppState.application))
                params.putString("string", fragment.query)
                FirebaseAnalytics.getInstance(AppState.application).logEvent("search_null", params)
                val token = EventCodes.eventCodes["search_null"]
                val isLoggedEvent = if (token != null) {
                    val event = AdjustEvent(token)
                    for (key in params.keySet()) {
                        event.addCallbackParameter(
                            key,
                            java.lang.String.valueOf(params.get(key))
                        )
                    }
                    Adjust.trackEvent(event)
                    true
                } else {
                    false
                }
                if (!isLoggedEvent) {
                    val params1 = Bundle()
                    params1.putString("name", "search_null")
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", params1)
                }
                Log.i(
                    "logEvent",
                    "search_null   " + params.toString().replace("Bundle", "")
                )
            } catch (e: Exception) {
                ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        }
    }
    result.onFailure {
        // A failure reuses the "search_null" event but puts the exception message under "string";
        // a null message reaches Adjust as "null".
        stateLayout.showError()
        try {
            val params = Bundle()
            params.putString("device", ConfigManager.getDeviceId(AppState.application))
            params.putString("string", it.message)
            FirebaseAnalytics.getInstance(AppState.application).logEvent("search_null", params)
            val token = EventCodes.eventCodes["search_null"]
            val isLoggedEvent = if (token != null) {
                val event = AdjustEvent(token)
                for (key in params.keySet()) {
                    event.addCallbackParameter(
                        key,
                        java.lang.String.valueOf(params.get(key))
                    )
                }
                Adjust.trackEvent(event)
                true
            } else {
                false
            }
            if (!isLoggedEvent) {
                val params1 = Bundle()
                params1.putString("name", "search_null")
                FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", params1)
            }
            Log.i(
                "logEvent",
                "search_null   " + params.toString().replace("Bundle", "")
            )
        } catch (e: Exception) {
            ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
        }
    }
}
