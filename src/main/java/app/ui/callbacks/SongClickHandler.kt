package app.ui.callbacks

import com.obrenia.music.data.bean.SongEntity
import download.DownloadManager

object SongClickHandler : Function2<u7.c_2.a_2, Int, Unit> {
    override fun invoke(holder: u7.c_2.a_2, position: Int) {
        // Throws ClassCastException unless the item is a SongEntity; position is unused.
        val song = holder.d() as SongEntity
        DownloadManager.download(song, 6)
    }
}
