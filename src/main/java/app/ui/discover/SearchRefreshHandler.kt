/*
 * Runs the song search when the state layout refreshes, in the fragment's lifecycleScope, so the
 * search is cancelled when the fragment is destroyed.
 */
package app.ui.discover

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.drake.statelayout.StateLayout

class SearchRefreshHandler(private val fragment: SearchSongFragment) : Function2<StateLayout, Any?, Unit> {

    override fun invoke(layout: StateLayout, any: Any?) {
        fragment.lifecycleScope.launch {
            fragment.searchSongRequest(layout)
        }
    }
}
