/*
 * Row click action that opens a MorePopup for the tapped row's SongEntity in the row's context,
 * with false as its third argument.
 */
package app.ui.callbacks

import com.drake.brv.BindingAdapter
import com.lxj.xpopup.XPopup
import com.obrenia.music.data.bean.SongEntity
import app.popup.MorePopup

internal object SongItemClickAction : (BindingAdapter.BindingViewHolder, Int) -> Unit {
  override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
    val model = p1.getModel<SongEntity>()
    XPopup.Builder(p1.context)
      .asCustom(MorePopup(p1.context, model, false))
      .show()
  }
}
