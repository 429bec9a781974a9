/*
 * Turns off the host's edit mode whenever it is told showing is false.
 */
package app.ui.discover

class FlagCollapseListener(private val host: OfflineDownloadFragment) : (Boolean) -> Unit {
    override fun invoke(isShowing: Boolean) {
        if (!isShowing) {
            host.setEditMode(false)
        }
    }
}
