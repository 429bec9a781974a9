/*
 * Marks the selected songs as deleted by appending them to the stored DeletedEntity list, then on
 * the main thread leaves edit mode, clears the selection and shows a toast, and rescans local
 * files after 300 ms.
 */
package app.ui.discover

import android.widget.Toast
import com.obrenia.music.data.bean.DeletedEntity
import com.obrenia.music.data.db.MusicDatabase
import com.pulsemusicplayer.app.R
import app.coroutine.withMain
import kotlinx.coroutines.delay
import app.discover.LocalFileManager

suspend fun LocalListFragment.deleteLocal() {
    val songs = MusicDatabase.getDeletedDao().getDeleted().songs.toMutableList()
    // Songs are appended to the existing list with no duplicate check here.
    songs.addAll(selectedSongs)
    val deleteLocal = DeletedEntity(songs)
    MusicDatabase.getDeletedDao().insert(deleteLocal)
    withMain {
        applyEditMode(false)
        // The selection is cleared only after the insert, because the append above reads it.
        selectedSongs.clear()
        val toast = Toast.makeText(requireContext(), getString(R.string.cache_cleared), Toast.LENGTH_SHORT)
        toast.show()
    }
    delay(300L)
    LocalFileManager.startScan(false)
}
