/*
 * Opens a MorePopup for the song model of the clicked row. A new default PopupInfo is assigned
 * before show() is called, and false is passed as the popup's third argument.
 */
package app.ui.callbacks

import app.popup.MorePopup
import com.obrenia.music.data.bean.SongEntity

object SongClickHandler2 : Function2<com.drake.brv.BindingAdapter.BindingViewHolder, Int, Unit> {
   override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, it: Int) {
      val song = holder.getModel<SongEntity>()
      val info = com.lxj.xpopup.core.PopupInfo()
      val popup: com.lxj.xpopup.core.BasePopupView = MorePopup(holder.context, song, false)
      popup.popupInfo = info
      popup.show()
   }
}
