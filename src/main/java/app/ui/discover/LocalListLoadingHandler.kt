/*
 * Switches the local list's state layout to loading when passed true, without triggering its
 * refresh callback.
 */
package app.ui.discover

import com.drake.statelayout.StateLayout

class LocalListLoadingHandler(
    private val fragment: LocalListFragment
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.binding.stateLayout.showLoading(refresh = false)
        }
    }
}
