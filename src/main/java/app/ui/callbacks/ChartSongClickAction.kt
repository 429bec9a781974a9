/*
 * Row click action for downloads. A download in state 4, media3's STATE_FAILED, is restarted from
 * the DownloadManager.failedSongs entry whose mediaId equals the request id; other states do
 * nothing.
 */
package app.ui.callbacks

import com.drake.brv.BindingAdapter.BindingViewHolder
import download.DownloadManager
import androidx.media3.exoplayer.offline.Download

object ChartSongClickAction : (BindingViewHolder, Int) -> Unit {
    override fun invoke(p1: BindingViewHolder, p2: Int) {
        val song = p1.getModel<Download>()
        if (song.state == 4) {
            val found = DownloadManager.failedSongs.firstOrNull { it.mediaId == song.request.id }
            if (found != null) {
                DownloadManager.startDownload(found, false, false)
            }
        }
    }
}
