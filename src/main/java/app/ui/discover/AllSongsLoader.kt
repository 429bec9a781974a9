/*
 * Loads the offline songs list after a 200 ms pause. Songs are sorted by title ignoring case and
 * tagged with an offline source. In edit mode each song is re-marked from the fragment's
 * selection. The songs then replace the adapter models, and the state view shows content.
 */
package app.ui.discover

import android.view.View
import com.obrenia.music.data.bean.SongEntity
import kotlinx.coroutines.delay
import com.drake.brv.utils.bindingAdapter

class AllSongsLoader(private val songs: List<SongEntity>, private val fragment: OfflineSongsFragment) {
    class TitleComparator : Comparator<SongEntity> {
        override fun compare(o1: SongEntity, o2: SongEntity): Int {
            return o1.title.compareTo(o2.title, ignoreCase = true)
        }
    }

    suspend fun load() {
        delay(200L)
        val updates = mutableListOf<SongEntity>()
        for (song in songs.sortedWith(TitleComparator())) {
            song.source = "offline-${song.title}"
            if (fragment.isEditing) {
                // Keep the selection of songs that were already picked.
                val matchingSong = fragment.selectedSongs.firstOrNull { it.mediaId == song.mediaId }
                // Songs are matched by mediaId, and an unmatched song is set to false, so stale
                // flags from an earlier load are cleared.
                song.selected = matchingSong != null
            }
            updates.add(song)
        }

        fragment.binding.recyclerView.bindingAdapter.models = updates
        if (fragment.isEditing) {
            OfflineSongsFragment.refreshSelection(fragment)
        } else {
            fragment.binding.defaultLayout.visibility = View.VISIBLE
        }
        fragment.binding.state.showContent()
    }
}
