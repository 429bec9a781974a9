/*
 * Shows a popup for a tapped album row. It reads the row's CustomAlbum model and opens a CustomPop
 * for it with default popup settings.
 */
package app.ui.discover

import app.popup.CustomPop
import com.obrenia.music.data.bean.CustomAlbum
import kotlin.jvm.internal.Lambda

/**
 * Shows CustomPop for the clicked album.
 */
internal object AlbumAddAction : Lambda<Unit>(2), Function2<com.drake.brv.BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, position: Int) {
        // The album comes from the holder's bound model, so the position argument is not used.
        val album = holder.getModel<CustomAlbum>()
        // 弹出歌单弹窗
        val info = com.lxj.xpopup.core.PopupInfo()
        val popup: com.lxj.xpopup.core.BasePopupView = CustomPop(holder.context, album)
        popup.popupInfo = info
        popup.show()
    }
}
