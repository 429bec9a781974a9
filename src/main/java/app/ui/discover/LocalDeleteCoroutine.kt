package app.ui.discover

import android.widget.Toast
import com.obrenia.music.data.bean.DeletedEntity
import com.obrenia.music.data.db.MusicDatabase
import com.pulsemusicplayer.app.R
import coroutine.withMain
import kotlinx.coroutines.delay
import local.LocalSongs

/**
 * Adds the current selection to the stored deleted list and saves it; songs already in that list
 * are not deduplicated.
 */
suspend fun LocalListFragment.deleteLocal() {
    val songs = MusicDatabase.deletedDao().getDeleted().songs.toMutableList()
    songs.addAll(selectedSongs)
    val deleteLocal = DeletedEntity(songs)
    MusicDatabase.deletedDao().insertDeleteLocal(deleteLocal)
    withMain {
        isEdit = false
        rectangleLazy.value.clear()
        val toast = Toast.makeText(requireContext(), getString(R.string.cache_cleared), Toast.LENGTH_SHORT)
        toast.show()
    }
    delay(300L)
    // Runs after the UI reset and a 300 ms pause.
    LocalSongs.refresh(false)
}
