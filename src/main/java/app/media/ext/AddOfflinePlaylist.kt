/*
 * Puts a song into the stored album whose id is "offline", creating that album when missing, and
 * marks the song newAdded only when it is actually inserted.
 */
package app.media.ext

import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase

// Adds the song to the "offline" album, creating the album when it does not exist yet.
suspend fun addOfflinePlaylist(entity: SongEntity) {
    val dao = MusicDatabase.getSongDao()

    val offline = dao.getById("offline")
    if (offline != null) {
        val songs = offline.songs.toMutableList()
        var isIn = false
        if (songs.isNotEmpty()) {
            for (s in songs) {
                // Match by mediaId alone: a second entity for the same track leaves the album
                // untouched and unsaved.
                if (s.mediaId == entity.mediaId) {
                    isIn = true
                    break
                }
            }
        }
        if (!isIn) {
            entity.newAdded = true
            songs.add(entity)
            dao.save(CustomAlbum("offline", songs = songs))
        }
    } else {
        entity.newAdded = true
        val songs = listOf(entity)
        dao.save(CustomAlbum("offline", songs = songs))
    }
}
