/*
 * Waits one second, then saves a copy of the album whose songs have had newAdded cleared in place.
 */
package app.media.ext

import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.db.MusicDatabase
import kotlinx.coroutines.delay

suspend fun copyAlbumCoroutine(newAlbum:CustomAlbum) {
    delay(1000)
    MusicDatabase.getSongDao().save(newAlbum.copy(songs = newAlbum.songs.map {
            it.newAdded = false
            it
        }))
}
