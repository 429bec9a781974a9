/*
 * Reacts to each offline song list: an empty list shows the empty state, hides the default layout
 * and clears the adapter; otherwise AllSongsLoader runs in a coroutine. Either way an
 * OfflineActivity host gets the list size in allCount at once, before loading ends.
 */
package app.ui.discover

import android.view.View
import app.coroutine.launch
import com.drake.brv.utils.bindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.OfflineActivity

class OfflineListObserver(private val fragment: OfflineSongsFragment) : (List<SongEntity>) -> Unit {
    override fun invoke(list: List<SongEntity>) {

        if (list.isEmpty()) {
            fragment.binding.state.showEmpty()

            fragment.binding.defaultLayout.visibility = View.GONE
            fragment.binding.recyclerView.bindingAdapter.models = emptyList()

        } else {
            fragment.launch { AllSongsLoader(list, fragment).load() }
        }

        (fragment.activity as? OfflineActivity)?.allCount?.value = list.size
    }
}
