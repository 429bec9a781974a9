/*
 * Saves a playlist's new title, falling back to a numbered default for blank input, then confirms
 * and closes the popup on the main thread.
 */
package app.popup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.obrenia.music.data.db.MusicDatabase
import com.pulsemusicplayer.app.R

suspend fun RenamePlaylistPop.rename() {
    val trim = binding.editText.text.toString()
    if (!trim.isBlank()) customAlbum.title = trim
    else {
        // Example: three playlists besides offline and my_like give the string resource followed
        // by 4.
        val allPlaylist = MusicDatabase.getSongDao().getAll().filterNotNull()
            .filter { it.id != "offline" && it.id != "my_like"}
        val playlistSize = allPlaylist.size
        customAlbum.title = context.getString(R.string.playlist_s) + " " + (playlistSize + 1)
    }
    MusicDatabase.getSongDao().save(customAlbum)
    // Must run after save, on the main thread, for callback and dismissal.
    withContext(Dispatchers.Main) {

        onConfirm.invoke()
        dismiss()
    }
}
