/*
 * Saves a discovered album to the local database as a playlist-type custom album, then shows a
 * confirming toast on the main thread.
 */
package app.ui.discover

import android.widget.Toast
import com.obrenia.music.data.bean.BigAlbumModel
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.db.MusicDatabase
import com.pulsemusicplayer.app.R
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class AlbumSaveCoroutine(private val model: BigAlbumModel, private val fragment: DiscoverFragment) {
    suspend fun save() {
        // apply flags the same song objects, so the songs in model.list are marked newAdded as
        // well.
        val custom = CustomAlbum(
            model.id,
            model.title,
            model.list.map { song -> song.apply { newAdded = true } },
            "playlist"
        )
        MusicDatabase.getSongDao().save(custom)

        withContext(Dispatchers.Main) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.saved_to_library), Toast.LENGTH_SHORT).show()
        }
    }
}
