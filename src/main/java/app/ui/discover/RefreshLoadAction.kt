/*
 * Refresh handler for the album search state layout. It runs searchAlbums with that layout in the
 * fragment's lifecycleScope, so the search is cancelled when the fragment's lifecycle is
 * destroyed.
 */
package app.ui.discover

import androidx.lifecycle.lifecycleScope
import com.drake.statelayout.StateLayout
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

internal class RefreshLoadAction(private val owner: SearchAlbumFragment) : Lambda<Unit>(2), Function2<StateLayout, Any?, Unit> {
    override fun invoke(stateLayout: StateLayout, tag: Any?) {
        owner.lifecycleScope.launch { owner.searchAlbums(stateLayout) }
    }
}
