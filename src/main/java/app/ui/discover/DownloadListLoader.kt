/*
 * Fills the download list after a 200 ms delay. Each SongEntity gets an offline-prefixed source
 * and, in edit mode, a selected flag. The list is then handed to the adapter and the state layout
 * shows content.
 */
package app.ui.discover

import com.drake.statelayout.StateLayout
import com.obrenia.music.data.bean.SongEntity
import kotlinx.coroutines.delay
import com.drake.brv.utils.bindingAdapter

class DownloadListLoader(private val fragment: DownloadListFragment, private val songs: List<SongEntity>) {
    suspend fun load() {
        delay(200L)
        val recyclerView = fragment.binding.recyclerView
        // map changes the given entities in place, so the songs list passed in also carries the
        // new source and selected values.
        val list = songs.map { entity ->
            entity.source = "offline-${entity.title}"
            if (fragment.isEditMode) {
                // A song counts as selected when any entry in selectedSongs has the same mediaId.
                entity.selected = fragment.selectedSongs.firstOrNull { it.mediaId == entity.mediaId } != null
            }
            entity
        }

        recyclerView.bindingAdapter.models = list
        if (fragment.isEditMode) {
            DownloadListFragment.updateSelection(fragment)
        } else {
            val defaultLayout = fragment.binding.defaultLayout
            // 0 is View.VISIBLE.
            defaultLayout.visibility = 0
        }

        fragment.binding.state.showContent()
    }
}
