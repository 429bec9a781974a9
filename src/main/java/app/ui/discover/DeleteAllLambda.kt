/*
 * Deletes the songs selected in AllFragment's edit mode off the main thread. It copies the
 * selection, then on the main thread leaves edit mode, closes the dialog and shows a toast. It
 * then splits the copy: offline songs lose their downloads and files, and the other songs are
 * added to the stored deleted list, after which a local file scan starts.
 */
package app.ui.discover

import android.widget.Toast
import app.startup.AppState
import app.common.DeleteOfflineFilesTask
import app.coroutine.launch
import download.DownloadManager
import app.discover.LocalFileManager
import app.coroutine.withMain
import com.obrenia.music.data.bean.DeletedEntity
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase
import com.pulsemusicplayer.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class DeleteAllLambda(val owner: AllFragment) : () -> Unit {
    override fun invoke() {
        owner.launch(Dispatchers.IO) {
            // A copy, so later changes to the selection do not alter what gets deleted.
            val newList = owner.selectedSongs.toList()
            withMain {
                AllFragment.setEditMode(owner, false)
                owner.selectDialog.dismiss()
                Toast.makeText(
                    owner.requireContext(),
                    owner.getString(R.string.cache_cleared),
                    Toast.LENGTH_SHORT
                ).show()
            }
            delay(300)
            // Offline songs have their downloads and files removed
            val deleteList = ArrayList<SongEntity>()
            for (entity in newList) {
                if (entity.offline) {
                    deleteList.add(entity)
                }
            }
            for (entity in deleteList) {
                DownloadManager.downloadManager.removeDownload(entity.mediaId)
            }
            val activity = AppState.dataStore
            if (activity != null) {
                // File removal runs in its own coroutine. When dataStore is null, downloads are
                // still removed but the files are not.
                activity.launch(Dispatchers.IO) { DeleteOfflineFilesTask(deleteList)() }
            }
            // Other songs are recorded as deleted
            val localList = ArrayList<SongEntity>()
            for (songEntity in newList) {
                if (!songEntity.offline) {
                    localList.add(songEntity)
                }
            }
            if (localList.isNotEmpty()) {
                // Appends to the stored deleted list so earlier deletions are kept. A song that is
                // already listed gets added a second time.
                val list = MusicDatabase.getDeletedDao().getDeleted().songs.toMutableList()
                list.addAll(localList)
                MusicDatabase.getDeletedDao()
                    .insert(DeletedEntity(list))
                // The rescan runs only when at least one non-offline song was recorded.
                LocalFileManager.startScan(false)
            }
        }
    }
}
