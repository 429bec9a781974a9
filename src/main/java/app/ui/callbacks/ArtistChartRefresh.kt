/*
 * Refresh callback for the artist chart screen that launches ArtistChartLoader through
 * CoroutineLauncher, scoped to the activity, for the StateLayout it is given; the second argument
 * is not read.
 */
package app.ui.callbacks

import tasks.CoroutineLauncher
import com.drake.statelayout.StateLayout
import com.obrenia.music.ui.activity.ArtistChartActivity
import kotlin.jvm.internal.Lambda

class ArtistChartRefresh(val activity: ArtistChartActivity) : Lambda<Unit>(2),
    Function2<StateLayout, Any?, Unit> {
    override fun invoke(p1: StateLayout, p2: Any?) {
        CoroutineLauncher.launch(activity) { ArtistChartLoader(activity, p1).load() }
    }
}
