/*
 * Publishes to the fragment's song LiveData a new list holding the given songs followed by
 * LocalFileManager's current songs.
 */
package app.ui.discover

import app.discover.LocalFileManager
import com.obrenia.music.data.bean.SongEntity

class SongListMerger(
    private val fragment: OfflineSongsFragment
) {
    operator fun invoke(songs: List<SongEntity>) {
        val list = ArrayList<SongEntity>()
        list.addAll(songs)
        val new = LocalFileManager.songs.value
        // A null current value leaves just the given songs.
        new?.let {
            list.addAll(it)
        }
        // Assigning LiveData value must happen on the main thread.
        fragment.songsLiveData.value = list
    }
}
