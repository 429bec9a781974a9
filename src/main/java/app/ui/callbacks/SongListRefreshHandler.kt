/*
 * On a StateLayout refresh, launches a coroutine on the activity that runs loadSongList with that
 * layout; the data argument is ignored.
 */
package app.ui.callbacks

import com.drake.statelayout.StateLayout
import com.obrenia.music.ui.activity.SongListActivity
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

//歌曲列表 刷新
class SongListRefreshHandler(private val activity: SongListActivity) :
    Lambda<Unit>(2), Function2<StateLayout, Any?, Unit> {
    override fun invoke(layout: StateLayout, data: Any?) {
        activity.launch(
            block = { loadSongList(activity, layout) }
        )
    }
}
