/*
 * Dismisses the removal dialog, waits 300 ms, and then removes the download through the shared
 * download manager, using the request id.
 */
package app.ui.callbacks

import androidx.media3.exoplayer.offline.Download
import com.obrenia.music.ui.activity.DownloadActivity
import download.DownloadManager
import kotlinx.coroutines.delay

suspend fun DownloadActivity.DownloadRefreshCoroutine(holder: Download) {
    removeDialog.dismiss()
    delay(300L)
    DownloadManager.downloadManager.removeDownload(holder.request.id)
}
