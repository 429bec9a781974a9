/*
 * The layout and tag passed in are ignored, and the Discover data load restarts, so every refresh
 * starts one fetch.
 */
package app.ui.discover

import app.discover.DiscoverManager
import com.drake.statelayout.StateLayout

/** Discover's retry: a refresh of its state layout (a tap on the error view) fetches the feed again. */
object StateLayoutCallback : (StateLayout, Any?) -> Unit {
    override fun invoke(layout: StateLayout, tag: Any?) {
        DiscoverManager.getData()
    }
}
