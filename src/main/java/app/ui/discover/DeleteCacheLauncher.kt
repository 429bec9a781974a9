/*
 * Runs as a coroutine on the fragment's lifecycle scope. It snapshots the selection, leaves edit
 * mode, closes the delete dialog and shows a toast. After a short pause it removes each song's
 * download, then starts deleting the offline playlist entries on the app data store scope.
 */
package app.ui.discover

import android.widget.Toast
import app.media.ext.DeleteOfflinePlaylistContinuation
import app.startup.AppState
import com.pulsemusicplayer.app.R
import download.DownloadManager
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * 删除所选歌曲的下载缓存。
 */
class DeleteCacheLauncher(private val fragment: OfflineDownloadFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            // The selection is copied first, so the loop below works on the songs that were
            // selected at invoke time.
            val songs = fragment.selectedSongs.toList()
            fragment.setEditMode(false)
            fragment.deleteDialog.dismiss()
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.cache_cleared),
                Toast.LENGTH_SHORT
            ).show()
            // If the fragment's lifecycle ends during this pause, the coroutine is cancelled and
            // no download is removed.
            delay(300)
            for (song in songs) {
                DownloadManager.downloadManager.removeDownload(song.mediaId)
            }
            // When dataStore is null this step is skipped; otherwise it runs on Dispatchers.IO in
            // that scope rather than the fragment's.
            AppState.dataStore?.launch(Dispatchers.IO) {
                DeleteOfflinePlaylistContinuation(songs)(this)
            }
        }
    }
}
