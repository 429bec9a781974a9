/*
 * Removes the songs selected in edit mode from the current custom album. It leaves edit mode
 * first, pauses, and then saves a copy of the album that holds the remaining songs.
 */
package app.ui.callbacks

import app.coroutine.withMain
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.ui.activity.CustomDetailActivity
import kotlinx.coroutines.delay

suspend fun CustomDetailActivity.CustomDeleteCoroutine() {
    // The selection is copied first, so later changes to selectedSongs cannot change which songs
    // are removed.
    val actSnap = selectedSongs.toList()
    withMain { setEditMode(false); adapter.dismiss() }
    delay(300L)
    // Keep only the songs that were not selected for deletion
    val songs = mutableListOf<SongEntity>().apply {
        album.songs.forEach {
            // Songs are matched by mediaId, so every album entry that shares a selected id is
            // dropped.
            if (actSnap.find { s -> it.mediaId == s.mediaId } == null) add(it)
        }
    }
    MusicDatabase.getSongDao().save(album.copy(songs = songs))
}
