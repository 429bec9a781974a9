/*
 * Posts to the fragment's songsLiveData the incoming list followed by LocalFileManager's current
 * songs, keeping only SongEntity items; duplicates stay, and a null or non-list argument makes the
 * cast throw.
 */
package app.ui.discover

import app.discover.LocalFileManager
import com.obrenia.music.data.bean.SongEntity
import kotlin.jvm.internal.Lambda

public class SongListUpdater(public val fragment: OfflineSongsFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(songList: Any?) {
        val combinedList = ArrayList<Any?>()
        combinedList.addAll(songList as List<Any?>)
        LocalFileManager.songs.value?.let {
            combinedList.addAll(it)
        }
        fragment.songsLiveData.value = combinedList.filterIsInstance<SongEntity>()
    }
}
