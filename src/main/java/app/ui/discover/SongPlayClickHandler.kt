package app.ui.discover

import app.popup.MorePopup
import com.obrenia.music.data.bean.SongEntity
import kotlin.jvm.internal.Lambda

class SongPlayClickHandler(private val fragment: OfflineSongsFragment) : Lambda<Unit>(2), (com.drake.brv.BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, position: Int) {
        // Does nothing in edit mode. Otherwise it opens MorePopup for this row's song with a
        // fresh popup info.
        if (!fragment.isEditing) {
            val entity = holder.model as SongEntity
            val popupInfo = com.lxj.xpopup.core.PopupInfo()
            val pop: com.lxj.xpopup.core.BasePopupView = MorePopup(holder.context, entity, false)
            pop.popupInfo = popupInfo
            pop.show()
        }
    }
}
