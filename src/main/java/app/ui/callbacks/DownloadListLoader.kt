/*
 * Keeps the download screen in sync with DownloadManager's download state flow. On each emission,
 * the filtered downloads refresh the count label and the adapter models. The pause and continue
 * buttons are toggled so that one shows, depending on whether downloads are paused. With nothing
 * listed, the state layout shows its empty view and both buttons hide.
 */
package app.ui.callbacks

import com.drake.statelayout.StateLayout
import com.obrenia.music.databinding.ActivityDownloadBinding
import com.obrenia.music.ui.activity.DownloadActivity
import com.pulsemusicplayer.app.R
import download.DownloadManager
import kotlinx.coroutines.flow.collectLatest
import com.drake.statelayout.Status
import com.drake.brv.utils.bindingAdapter

suspend fun loadDownloadList(activity: DownloadActivity) {
    // collectLatest cancels the handling of an older emission when a newer one arrives. This call
    // suspends for as long as the flow is collected.
    DownloadManager.downloadStates.collectLatest { downloads ->
        // only downloads in state 2, 0 or 4 are listed
        val downloading = downloads.values.filter {
            it.state == 2 || it.state == 0 || it.state == 4
        }
        ((activity.binding as ActivityDownloadBinding).apply {
            tvNum.setText("${activity.getString(R.string.downloading)} ${downloading.size}")
            if (downloading.isNotEmpty()) {
                recyclerView.bindingAdapter.models = downloading
                state.showContent()
                pauseView.visibility = if (DownloadManager.downloadManager.downloadsPaused) android.view.View.GONE 
                                       else android.view.View.VISIBLE
                continueView.visibility = if (DownloadManager.downloadManager.downloadsPaused) android.view.View.VISIBLE 
                                          else android.view.View.GONE
            } else {
                val loadState = Status.EMPTY
                state.show(loadState, null)
                pauseView.visibility = android.view.View.GONE
                continueView.visibility = android.view.View.GONE
            }
        })
    }
}
