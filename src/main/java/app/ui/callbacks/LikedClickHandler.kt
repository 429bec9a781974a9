/*
 * Item click handler for the liked list. Outside edit mode it starts a download of the clicked
 * SongEntity, and in edit mode the click does nothing here.
 */
package app.ui.callbacks

import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.LikedListActivity
import download.DownloadManager

class LikedClickHandler(val activity: LikedListActivity) :
    Function2<com.drake.brv.BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, position: Int) {
        if (!activity.editMode)
            DownloadManager.startDownload(holder.getModel<SongEntity>())
    }
}
