/*
 * Starts a download of the tapped row's SongEntity through DownloadManager; the holder's model
 * must be a SongEntity or the cast throws.
 */
package app.ui.callbacks

import com.obrenia.music.data.bean.SongEntity
import download.DownloadManager

object SongClickHandler : Function2<com.drake.brv.BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, position: Int) {
        val song = holder.model as SongEntity
        DownloadManager.startDownload(song)
    }
}
