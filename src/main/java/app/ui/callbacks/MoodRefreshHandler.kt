/*
 * On a state layout refresh, launches a coroutine in the activity's scope that runs MoodListLoader
 * with that layout.
 */
package app.ui.callbacks

import com.drake.statelayout.StateLayout
import com.obrenia.music.ui.activity.MoodListActivity
import kotlinx.coroutines.launch

class MoodRefreshHandler(private val activity: MoodListActivity) : (StateLayout, Any?) -> Unit {
    override fun invoke(layout: StateLayout, any: Any?) {
        activity.launch { MoodListLoader(activity, layout).invoke(this) }
    }
}
