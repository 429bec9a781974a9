/*
 * Runs the fragment's deleteLocal on the IO dispatcher, keeping its database reads and writes off
 * the main thread.
 */
package app.ui.discover

import kotlinx.coroutines.Dispatchers
import app.coroutine.launch

class ClearCacheAction(
    private val fragment: LocalListFragment
) {
    operator fun invoke() {
        fragment.launch(Dispatchers.IO) {
            fragment.deleteLocal()
        }
    }
}
