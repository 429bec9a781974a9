/*
 * Scrolls the discover list back to its first item when passed true; false does nothing.
 */
package app.ui.discover

class DiscoverScrollToTopHandler(
    private val fragment: DiscoverFragment
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.binding.recyclerView.scrollToPosition(0)
        }
    }
}
