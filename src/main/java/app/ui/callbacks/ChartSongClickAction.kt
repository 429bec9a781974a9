package app.ui.callbacks

import com.drake.brv.BindingAdapter.BindingViewHolder
import download.DownloadManager
import chart.ChartSongModel

object ChartSongClickAction : (BindingViewHolder, Int) -> Unit {
    override fun invoke(p1: BindingViewHolder, p2: Int) {
        val song = p1.getModel<ChartSongModel>()
        // Only type 4 rows react. The first failed download with a matching mediaId is restarted,
        // and if none matches nothing happens.
        if (song.type == 4) {
            val found = DownloadManager.failedSongs.firstOrNull { it.mediaId == song.item.mediaId }
            if (found != null) {
                DownloadManager.startDownload(found, false, false)
            }
        }
    }
}
