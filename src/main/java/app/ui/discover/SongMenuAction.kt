/*
 * Shows a MorePopup for a tapped song row. The popup is built from the holder's context and
 * SongEntity model, with its flag argument false and default popup settings.
 */
package app.ui.discover

import app.popup.MorePopup
import com.obrenia.music.data.bean.SongEntity
import kotlin.jvm.internal.Lambda

internal object SongMenuAction : Lambda<Unit>(2), Function2<com.drake.brv.BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, position: Int) {
        val item = holder.getModel<SongEntity>()
        val info = com.lxj.xpopup.core.PopupInfo()
        val popup: com.lxj.xpopup.core.BasePopupView = MorePopup(holder.context, item, false)
        popup.popupInfo = info
        popup.show()
    }
}
