/*
 * Long-press handler on a download row that opens the activity's remove dialog for the download
 * that was pressed.
 */
package app.ui.callbacks

import com.obrenia.music.ui.activity.DownloadActivity
import kotlin.jvm.internal.Lambda
import androidx.media3.exoplayer.offline.Download
import app.media.ext.requestToSongEntity

class DownloadLongClickHandler(val activity: DownloadActivity) : Lambda<Unit>(2),
    Function2<com.drake.brv.BindingAdapter.BindingViewHolder, Number, Unit> {
    override fun invoke(p1: com.drake.brv.BindingAdapter.BindingViewHolder, p2: Number) {
       val downloadItem = p1.getModel<Download>()
       val popupInfo = com.lxj.xpopup.core.PopupInfo()
       popupInfo.isDismissOnTouchOutside = true
       // The dialog is one instance shared by the activity, so each long press overwrites the
       // title, listener and popup settings left by the previous press before showing it.
       val removeDialog = activity.removeDialog
       removeDialog.setTitle(downloadItem.requestToSongEntity().title)
       removeDialog.setRemoveListener(DownloadStartAction(removeDialog, activity, downloadItem))
       removeDialog.popupInfo = popupInfo
       removeDialog.show()
    }
}
