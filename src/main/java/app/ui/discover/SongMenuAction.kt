package app.ui.discover

import app.holder.HolderModels
import app.popup.MorePopup
import com.obrenia.music.data.bean.SongEntity
import kotlin.jvm.internal.Lambda

internal object SongMenuAction : Lambda<Unit>(2), Function2<u7.c_2.a_2, Int, Unit> {
    override fun invoke(holder: u7.c_2.a_2, position: Int) {
        // The cast throws ClassCastException if the row at this position is not a SongEntity.
        val item = HolderModels.modelOf(position, holder, "\$this\$onClick") as SongEntity
        val info = fg.n_2()
        val popup: fg.f_2 = MorePopup(holder.b, item, false)
        popup.b = info
        popup.z()
    }
}
