package app.ui.discover

import app.popup.MorePopup
import com.obrenia.music.data.bean.SongEntity
import fg.f_2
import fg.n_2
import com.drake.brv.BindingAdapter

class SongPlayClick(val fragment: OfflineDownloadFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, i: Int) {
        // The more menu opens only outside edit mode, where taps manage selection instead.
        if (!fragment.isEditMode) {
            val model = holder.d() as SongEntity
            val popupInfo = n_2()
            val popup: f_2 = MorePopup(holder.b, model, false)
            popup.b = popupInfo
            popup.z()
        }
    }
}
