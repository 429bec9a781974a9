/*
 * Saves the offline playlist again without the given songs, matching them by mediaId.
 */
package app.common

import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase

/**
 * Takes deleted offline songs out of the offline playlist, the list the Offline screen shows; their
 * downloaded data is removed by the download manager.
 */
class DeleteOfflineFilesTask(private val songs: List<SongEntity>) {

    suspend operator fun invoke() {
        val dao = MusicDatabase.getSongDao()
        // With no offline playlist stored there is nothing to remove, so the task ends without
        // saving.
        val offline = dao.getById(CustomAlbum.OFFLINE_ID) ?: return
        // A set makes each membership check quick, and duplicate songs in the input collapse into
        // one entry.
        val removed = songs.map { it.mediaId }.toSet()
        offline.songs = offline.songs.filterNot { it.mediaId in removed }
        dao.save(offline)
    }
}
