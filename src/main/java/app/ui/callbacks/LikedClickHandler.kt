package app.ui.callbacks

import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.LikedListActivity
import download.DownloadManager

class LikedClickHandler(val activity: LikedListActivity) :
    Function2<u7.c_2.a_2, Int, Unit> {
    override fun invoke(holder: u7.c_2.a_2, position: Int) {
        // Taps start a download only outside edit mode; position is unused.
        if (!activity.editMode)
            DownloadManager.startDownloadWithFlags(holder.d<SongEntity>(), 6)
    }
}
