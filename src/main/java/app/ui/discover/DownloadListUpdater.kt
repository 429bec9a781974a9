package app.ui.discover

import android.view.View
import app.coroutine.launch
import com.drake.brv.utils.bindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.OfflineActivity
import kotlin.jvm.internal.Lambda

/**
 * Receives the current offline download list, updates list UI, and syncs the
 * offline count shown by the host activity (if available).
 */
class DownloadListUpdater(private val fragment: OfflineDownloadFragment) :
    Lambda<Unit>(1),
    (List<SongEntity>) -> Unit {
    override fun invoke(list: List<SongEntity>) {
        // The count sync after this branch runs for both cases, so an empty list still reports
        // zero.
        if (list.isNotEmpty()) {
            fragment.launch { DownloadListLoader(fragment, list).load() }
        } else {
            fragment.binding.state.showEmpty()
            fragment.binding.defaultLayout.visibility = View.GONE
            // Clearing the models drops rows left from an earlier non-empty list.
            fragment.binding.recyclerView.bindingAdapter.models = emptyList()
        }
        (fragment.activity as? OfflineActivity)?.offlineCount?.k(list.size)
    }
}
