/*
 * Fetches the home shelves and appends those with a title and at least one item to the caller's
 * list. It returns the repository Result unchanged, whether or not the fetch succeeded.
 */
package app.discover

import app.startup.AppState
import app.youtube.BrowseRepository
import com.zionhuang.innertube.pages.Shelf

internal class HomeJob(private val shelves:kotlin.collections.MutableList<Shelf>) {
    suspend fun invoke(): Result<List<Shelf>?> {
        val chart = BrowseRepository.getHomeShelves(AppState.application)
        if (chart.isSuccess) {
            shelves.addAll((chart.getOrNull()?.filter { it.title.isNotEmpty() && it.items.isNotEmpty() }) ?: emptyList())
        }
        return chart
    }
}
