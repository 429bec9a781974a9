/*
 * Applies a loaded list of songs to the local list fragment. It toggles the default layout and the
 * state layout, sets the adapter models, and posts the song count to the hosting OfflineActivity.
 */
package app.ui.discover

import android.view.View
import com.drake.statelayout.StateLayout
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.OfflineActivity
import com.drake.brv.utils.bindingAdapter

class LocalListResultHandler(
    private val fragment: LocalListFragment
) : (List<SongEntity>) -> Unit {
    override fun invoke(list: List<SongEntity>) {
        // A non-empty list shows the content view and the default layout, and replaces the adapter
        // models.
        if (list.isNotEmpty()) {
            fragment.binding.defaultLayout.visibility = View.VISIBLE
            fragment.binding.stateLayout.showContent()

            fragment.binding.recyclerView.bindingAdapter.models = list

            // Report the song count to the hosting activity
            (fragment.activity as? OfflineActivity)?.localCount?.value = list.size
        } else {
            // An empty list shows the empty state, hides the default layout and posts a count of
            // 0. If the host is not an OfflineActivity, no count is posted in either branch.
            fragment.binding.stateLayout.show(com.drake.statelayout.Status.EMPTY, null)
            fragment.binding.defaultLayout.visibility = View.GONE
            (fragment.activity as? OfflineActivity)?.localCount?.value = list.size
        }
    }
}
