/*
 * Fetches new releases, appends them as album rows to the caller's list and reports success, empty
 * or failure as analytics events. logEvent builds one Bundle with the device id plus caller extras
 * and sends it to Firebase and, when mapped, to Adjust.
 */
package app.discover

import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AlbumModel
import com.obrenia.music.data.bean.AlbumType
import app.startup.AppState
import app.config.ConfigManager
import com.zionhuang.innertube.models.AlbumItem
import app.media.ext.albumToSongEntity
import app.youtube.BrowseRepository
import app.media.ext.EventCodes

/** Splits the fetched releases into pages of 20 and adds every page with at least 5 items as an album. */
suspend fun discoverReleaseJob(albums: MutableList<AlbumModel>): Result<List<AlbumItem>> {
    val result = BrowseRepository.fetchReleases()
    result.onSuccess { items ->
        if (items.isNotEmpty()) {
            val rows = 4
            val perRow = 5
            // Each page holds rows times perRow, which is 20 items. For example, 47 items give
            // pages of 20, 20 and 7, which makes three albums, while 43 items give 20, 20 and 3,
            // so the last 3 are dropped.
            items.chunked(perRow * rows).forEachIndexed { index, chunk ->
                if (chunk.size >= 5) {
                    // The page index picks the title, so the nth page gets the nth configured
                    // title or the default.
                    val title = DiscoverManager.newReleaseTitles.getOrNull(index) ?: "New Releases"
                    albums.add(
                        AlbumModel(
                            list = ArrayList(chunk.map { it.albumToSongEntity() }),
                            title = title,
                            albumType = AlbumType.album
                        )
                    )
                }
            }
            logEvent("youtube_explore_success")
        } else {
            logEvent("youtube_explore_empty")
        }
    }
    result.onFailure { error ->
        logEvent("youtube_explore_error") { putString("message", error.message) }
    }
    // The fetch result is returned unchanged, so the new albums are visible only through the
    // mutated list.
    return result
}

/**
 * Logs the event to Firebase and, when a token is configured for it, to Adjust;
 * a missing token is reported as "adjust_null".
 */
internal fun logEvent(name: String, extras: Bundle.() -> Unit = {}) {
    try {
        val bundle = Bundle()
        bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
        // Extras run after the device id is set, so an extra with the key "device" replaces it.
        bundle.extras()
        FirebaseAnalytics.getInstance(AppState.application).logEvent(name, bundle)
        val token = EventCodes.eventCodes[name]
        if (token != null) {
            val event = AdjustEvent(token)
            for (key in bundle.keySet()) {
                // Every bundle value, including the device id, is sent as a string callback
                // parameter.
                event.addCallbackParameter(key, bundle.get(key).toString())
            }
            Adjust.trackEvent(event)
        } else {
            val instance = FirebaseAnalytics.getInstance(AppState.application)
            val nullBundle = Bundle()
            nullBundle.putString("name", name)
            instance.logEvent("adjust_null", nullBundle)
        }
        Log.i("logEvent", "$name   " + bundle.toString().replace("Bundle", ""))
    } catch (e: Exception) {
        // Exceptions are logged and swallowed here, so an analytics failure does not reach the
        // caller.
        Log.e("AudioPlayer", "logEvent: " + e.message)
    }
}
