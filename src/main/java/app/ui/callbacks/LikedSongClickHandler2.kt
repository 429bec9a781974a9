/*
 * Opens the "more" popup for a tapped liked song, but only when the list is not in edit mode. The
 * holder's model must be a SongEntity. The popup gets a fresh PopupInfo before show is called.
 */
package app.ui.callbacks

import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.LikedListActivity
import app.popup.MorePopup

class LikedSongClickHandler2(private val activity: LikedListActivity) :
  (com.drake.brv.BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, position: Int) {
      if (activity.editMode.not()) {
        val songEntity = holder.model as SongEntity

        com.lxj.xpopup.core.PopupInfo()
          .let { info ->
            val popup: com.lxj.xpopup.core.BasePopupView = MorePopup(holder.context, songEntity, false)
            // apply returns the popup itself, so let passes the popup on to also, which shows it.
            popup.apply { this.popupInfo = info }

          }
          .also { it.show() }
      }
    }
  }
