/*
 * Starts a download of the tapped row's SongEntity; the position argument is ignored.
 */
package app.ui.callbacks

import com.obrenia.music.data.bean.SongEntity
import download.DownloadManager
import com.drake.brv.BindingAdapter

class SongEntityClickLambda : Function2<BindingAdapter.BindingViewHolder, Number, Unit> {

    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Number) {
        DownloadManager.startDownload(
            p1.getModel<SongEntity>()
        )
    }
}
