/*
 * Handler for a song row's more button on the offline download list. Outside edit mode it opens
 * MorePopup for the tapped SongEntity with a fresh PopupInfo; in edit mode the tap does nothing.
 */
package app.ui.discover

import app.popup.MorePopup
import com.obrenia.music.data.bean.SongEntity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.drake.brv.BindingAdapter

class SongPlayClick(val fragment: OfflineDownloadFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, i: Int) {
        if (!fragment.isEditMode) {
            val model = holder.getModel<Any>() as SongEntity
            val popupInfo = PopupInfo()
            val popup: BasePopupView = MorePopup(holder.context, model, false)
            popup.popupInfo = popupInfo
            popup.show()
        }
    }
}
