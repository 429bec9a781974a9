/*
 * Waits one second, reloads the album by id and, when found, saves a CustomAlbum of that id and
 * its songs with newAdded cleared.
 */
package app.media.ext

import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.db.MusicDatabase
import kotlinx.coroutines.delay

suspend fun redDotUpdateCoroutine(albumId:String) {
    delay(1000)
    MusicDatabase.getSongDao().getById(albumId)?.apply {
        val customAlbum = CustomAlbum(
            albumId, songs = this.songs.map {
                it.newAdded = false
                it
            }
        )
        MusicDatabase.getSongDao().save(customAlbum)
    }
}
