package app.ui.discover

import app.popup.MorePopup
import com.obrenia.music.data.bean.SongEntity
import fg.f_2
import fg.n_2
import com.drake.brv.BindingAdapter

class SongSelectHandler(val owner: SongsFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // In edit mode the tap does nothing. Otherwise it opens the more popup for this song.
        if (!owner.isEditMode) {
            val songEntity = holder.d() as SongEntity
            val popupInfo = n_2()
            val popup: f_2 = MorePopup(holder.b, songEntity, false)
            popup.b = popupInfo
            popup.z()
        }
    }
}
