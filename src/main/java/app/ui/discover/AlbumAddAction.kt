package app.ui.discover

import app.holder.HolderModels
import app.popup.CustomPlaylistPop
import com.obrenia.music.data.bean.CustomAlbum
import kotlin.jvm.internal.Lambda

/**
 * Shows CustomPlaylistPop for the clicked album.
 */
internal object AlbumAddAction : Lambda<Unit>(2), Function2<u7.c_2.a_2, Int, Unit> {
    override fun invoke(holder: u7.c_2.a_2, position: Int) {
        // The cast throws ClassCastException if the row at this position is not a CustomAlbum.
        val album = HolderModels.modelOf(position, holder, "\$this\$onClick") as CustomAlbum
        // 弹出歌单弹窗
        val info = fg.n_2()
        val popup: fg.f_2 = CustomPlaylistPop(holder.b, album)
        popup.b = info
        popup.z()
    }
}
