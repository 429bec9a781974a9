/*
 * Opens the more-options popup for a tapped song in LocalListFragment, but only when the fragment
 * is not in edit mode.
 */
package app.ui.discover

import app.popup.MorePopup
import com.obrenia.music.data.bean.SongEntity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.drake.brv.BindingAdapter

class SongSelectHandler(val owner: LocalListFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        if (!owner.isEditMode) {
            val songEntity = holder.model as SongEntity
            // A new PopupInfo with default settings is attached before show(). The popup gets the
            // holder's context and its SongEntity model.
            val popupInfo = PopupInfo()
            val popup: BasePopupView = MorePopup(holder.context, songEntity, false)
            popup.popupInfo = popupInfo
            popup.show()
        }
    }
}
