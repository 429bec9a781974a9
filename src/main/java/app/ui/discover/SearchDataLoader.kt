/*
 * Loads the search list in two stages. It first shows a mood list cached as JSON in PrefsStore. It
 * then fetches a fresh list from BrowseRepository, shows it and stores it back as JSON. The error
 * state appears only when the fetch fails and no content is on screen.
 */
package app.ui.discover

import com.drake.statelayout.StateLayout
import com.google.gson.Gson
import app.youtube.BrowseRepository
import app.discover.PrefsStore
import app.mood.Moods
import com.google.gson.reflect.TypeToken
import com.drake.brv.utils.bindingAdapter

class SearchDataLoader(private val fragment: SearchFragment, private val layout: StateLayout) {
    suspend fun load() {
        val cached = PrefsStore.mood
        // An empty cache string skips parsing, and the cached step is skipped with it.
        val cachedList: List<Any?>? = if (cached.length == 0) {
            null
        } else {
            Gson().fromJson<List<Any?>>(cached, object : TypeToken<List<Moods>>() {}.type)
        }

        if (cachedList != null) {
            val recyclerView = fragment.binding.recyclerView
            recyclerView.bindingAdapter.models = cachedList
            layout.showContent()
        }

        // The fetch runs even when cached data is already shown, and a successful result replaces
        // that data.
        val result = BrowseRepository.getSearchList()
        result.onSuccess { list ->
            val recyclerView = fragment.binding.recyclerView
            recyclerView.bindingAdapter.models = list
            layout.showContent()
            PrefsStore.mood = Gson().toJson(list)
        }

        // If cached content is already showing, a failed fetch leaves it in place instead of
        // switching to the error state.
        if (result.exceptionOrNull() != null && layout.status != com.drake.statelayout.Status.CONTENT) {
            layout.show(com.drake.statelayout.Status.ERROR, null)
        }
    }
}
