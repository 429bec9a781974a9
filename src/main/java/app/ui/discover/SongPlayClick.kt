package app.ui.discover

import app.popup.MorePopup
import com.obrenia.music.data.bean.SongEntity
import fg.f_2
import fg.n_2
import app.recycler.c_2

class SongPlayClick(val fragment: OfflineDownloadFragment) :
    (c_2.a_2, Int) -> Unit {
    override fun invoke(holder: c_2.a_2, i: Int) {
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
