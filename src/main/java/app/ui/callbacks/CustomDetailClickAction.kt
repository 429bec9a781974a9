/*
 * Starts a download of a row's song when the row is tapped on the custom detail screen, but only
 * while the screen is not in edit mode.
 */
package app.ui.callbacks

import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.CustomDetailActivity
import download.DownloadManager
import kotlin.jvm.internal.Lambda
import com.drake.brv.BindingAdapter

class CustomDetailClickAction(private val activity: CustomDetailActivity) : Lambda<Unit>(2),
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, p1: Int) {
        if (activity.isEditMode.not()) {
            // The row's model is expected to be a SongEntity.
            DownloadManager.startDownload(holder.getModel<SongEntity>())
        }
    }
}
