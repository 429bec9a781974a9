package app.ui.discover

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.drake.statelayout.StateLayout
import kotlin.jvm.internal.Lambda

/**
 * Reloads the fragment's content when the state layout asks for a refresh.
 */
class StateRefreshHandler(private val fragment: SearchFragment) : Lambda<Unit>(2), Function2<StateLayout, Any?, Unit> {
    override fun invoke(stateLayout: StateLayout, other: Any?) {
        // Loading runs in the fragment's lifecycle scope; the second argument is ignored.
        fragment.lifecycleScope.launch {
            SearchDataLoader(fragment, stateLayout).load()
        }
    }
}
