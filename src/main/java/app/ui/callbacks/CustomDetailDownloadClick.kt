/*
 * Opens the more-actions popup for a tapped song on the custom detail screen, but only outside
 * edit mode. The popup is built directly with the holder's context, the song and false, rather
 * than through XPopup's builder.
 */
package app.ui.callbacks

import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.CustomDetailActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import kotlin.jvm.internal.Lambda
import app.popup.MorePopup
import com.drake.brv.BindingAdapter

class CustomDetailDownloadClick(private val activity: CustomDetailActivity) : Lambda<Unit>(2),
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, p1: Int) {
        if (activity.isEditMode.not()) {
            val item = holder.getModel<SongEntity>()
            // A default PopupInfo is assigned before show(), because the popup was not built by
            // XPopup's builder, which would normally supply one.
            val info = PopupInfo()
            val morePopup: BasePopupView = MorePopup(holder.context, item, false)
            morePopup.popupInfo = info
            morePopup.show()
        }
    }
}
