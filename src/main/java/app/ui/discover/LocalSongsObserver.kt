/*
 * Receives the local song list, gives each song an offline source built from its title, and sorts
 * the songs by TitleComparator. It then shows them in the fragment's list and resets the selection
 * count to zero.
 */
package app.ui.discover

import com.obrenia.music.data.bean.SongEntity
import com.drake.brv.utils.bindingAdapter

class LocalSongsObserver(val fragment: LocalListFragment) : (List<SongEntity>) -> Unit {
    override fun invoke(songs: List<SongEntity>) {
        val recyclerView = fragment.binding.recyclerView
        // map changes and returns the same objects, so the caller's SongEntity instances also
        // carry the new source.
        val sortedSongs = songs.map {
            it.source = "offline-${it.title}"
            return@map it
        }.sortedWith(TitleComparator())
        recyclerView.bindingAdapter.models = sortedSongs
        fragment.binding.tvSelectNum.text = fragment.formatSelectedCount(0)
    }
}
