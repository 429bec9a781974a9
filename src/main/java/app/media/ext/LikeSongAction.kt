/*
 * Stores liked songs as a CustomAlbum with the id "my_like", saved through the song DAO.
 */
package app.media.ext

import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase

// Adds the song to the "my_like" album or removes it if already there; creates the album when missing.
suspend fun likePlaylist(entity: SongEntity) {
    val songDao = MusicDatabase.getSongDao()
    // A null result from getById falls to the elvis branch, which saves a new album containing
    // only this song.
    songDao.getById("my_like")
        ?.also { customAlbum ->
            val newSongItems =
                customAlbum.songs.toMutableList()
            // Songs are matched by mediaId, so a different SongEntity instance with the same id
            // still counts, and only the first match is removed.
            val pos = newSongItems.indexOfFirst { it.mediaId == entity.mediaId }
            if (pos != -1) {
                newSongItems.removeAt(pos)
            } else {
                // This marks the caller's own entity object, not a copy.
                entity.newAdded = true
                newSongItems.add(entity)
            }
            // The saved album passes only the id and songs, so any other CustomAlbum fields take
            // constructor defaults rather than the stored album's values.
            MusicDatabase.getSongDao()
                .save(
                    CustomAlbum(
                        "my_like",
                        songs = newSongItems
                    )
                )
        }
        ?: MusicDatabase.getSongDao()
            .save(
                CustomAlbum(
                    "my_like",
                    songs = listOf(entity.apply {
                        newAdded = true
                    })
                )
            )
}
