/*
 * Album search results and analytics for the search screen. AlbumsRequest runs the search on the
 * main dispatcher within the owner's lifecycle scope, turns album items into SearchAlbum cells,
 * and passes them to whichever block was registered. event sends a named event with the device and
 * parameters to Firebase, and to Adjust when a code is registered for that name.
 */
package app.ui.discover

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.media.ext.EventCodes
import app.startup.AppState
import app.youtube.BrowseRepository
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.drake.brv.BindingAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.zionhuang.innertube.models.AlbumItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One cell of the album results: the album's title (tapping the cell searches for it) and its
 * cover. [changed] marks a list that should scroll back to the top when shown.
 */
data class SearchAlbum(val query: String, val cover: String, val changed: Boolean = false)

/** What an analytics event is about. */
enum class CollectType { SEARCH }

/** The items an analytics event concerns, and what kind of use they are. */
class CollectAction(val type: CollectType, val items: List<Any>)

/** The model of the tapped cell. */
fun BindingAdapter.BindingViewHolder.clickedItem(): Any = getModel()

/**
 * Logs [name] with [params] and the kinds of [actions] to Firebase, and to Adjust when the event
 * has a code (else an adjust_null event names it). A failing tracker is only logged.
 */
fun event(name: String, params: Map<String, String>, actions: List<CollectAction>) {
    try {
        val bundle = Bundle()
        // The device is added first, so a params key named device overwrites it.
        bundle.putString("device", android.os.Build.MODEL)
        for ((key, value) in params) bundle.putString(key, value)
        // Only the first action's type is recorded, in lower case, so SEARCH becomes search; an
        // empty list adds no type key.
        actions.firstOrNull()?.let { bundle.putString("type", it.type.name.lowercase()) }
        FirebaseAnalytics.getInstance(AppState.application).logEvent(name, bundle)
        // Firebase has already logged the event above; when no code exists, a second adjust_null
        // event records the name that lacked one.
        EventCodes.eventCodes[name]?.let { code ->
            val adjustEvent = AdjustEvent(code)
            // Every bundle entry, device included, becomes an Adjust callback parameter with its
            // value turned into text.
            for (key in bundle.keySet()) adjustEvent.addCallbackParameter(key, "${bundle.get(key)}")
            Adjust.trackEvent(adjustEvent)
        } ?: FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply { putString("name", name) })
        // The word Bundle is removed from the printed bundle, so the line shows the name followed
        // by the key-value contents.
        Log.i("logEvent", "$name   ${bundle.toString().replace("Bundle", "")}")
    } catch (e: Exception) {
        // Every Exception from either tracker stops here, so none reaches the caller.
        Log.e("AudioPlayer", "logEvent: ${e.message}")
    }
}

/** Logs a failure that is handled where it happens. */
fun Throwable.printStackTraceDebug() {
    Log.w("SearchAlbum", this)
}

/** The album filter of the catalogue search (albums only). */
const val ALBUM_SEARCH_PARAMS = "EgWKAQIYAWoKEAkQChAFEAMQBA%3D%3D"

/**
 * The album search for [query]. It runs in the owner's scope and, once it ends,
 * calls the onSuccess or onFailure block given on the main thread.
 */
class AlbumsRequest(owner: LifecycleOwner, query: String, imageSize: String) {
    /**
     * Both blocks stay null until set. A result that arrives while its block is still null is
     * dropped, so a block set after the search ends is never called.
     */
    private var success: ((List<SearchAlbum>) -> Unit)? = null
    private var failure: ((Throwable) -> Unit)? = null

    init {
        // Dispatched (not run at once), so the blocks are set before the result arrives.
        owner.lifecycleScope.launch(Dispatchers.Main) {
            // Only AlbumItem results become cells; other kinds are skipped, and the mapping runs
            // only when the search succeeds.
            BrowseRepository.search(query, ALBUM_SEARCH_PARAMS).map { result ->
                result.items.filterIsInstance<AlbumItem>().map { SearchAlbum(it.title, coverUrl(it.thumbnail, imageSize)) }
            }.onSuccess { success?.invoke(it) }.onFailure { failure?.invoke(it) }
        }
    }

    /**
     * Each setter returns the same request, so the calls chain; calling one again replaces the
     * earlier block.
     */
    fun onSuccess(block: (List<SearchAlbum>) -> Unit): AlbumsRequest = apply { success = block }

    fun onFailure(block: (Throwable) -> Unit): AlbumsRequest = apply { failure = block }

    /** The cover asked at [imageSize] ("&img_size=l3") when the address already has a query part. */
    private fun coverUrl(thumbnail: String, imageSize: String) =
        if ('?' in thumbnail) thumbnail + imageSize else thumbnail
}
