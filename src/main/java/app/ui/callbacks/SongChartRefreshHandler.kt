/*
 * State layout refresh callback that launches the activity's loadSongCharts through
 * CoroutineLauncher, passing it the layout and ignoring the second argument.
 */
package app.ui.callbacks

import com.drake.statelayout.StateLayout
import com.obrenia.music.ui.activity.SongChartActivity
import tasks.CoroutineLauncher

class SongChartRefreshHandler(
    val activity: SongChartActivity
) : (StateLayout, Any?) -> Unit {
    override fun invoke(p1: StateLayout, p2: Any?) {
        CoroutineLauncher.launch(this.activity) { activity.loadSongCharts(p1) }
    }
}
