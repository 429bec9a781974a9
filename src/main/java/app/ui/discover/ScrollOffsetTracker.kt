/*
 * Stores in the fragment's slideDistance the largest vertical scroll offset the list has reached.
 */
package app.ui.discover

import androidx.recyclerview.widget.RecyclerView

class ScrollOffsetTracker(private val fragment: DiscoverFragment) : RecyclerView.OnScrollListener() {

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    val verticalOffset = recyclerView.computeVerticalScrollOffset()
    // The value only grows: offsets of 120, 400, then 250 leave slideDistance at 400.
    if (verticalOffset >= fragment.slideDistance) {
      fragment.slideDistance = verticalOffset

    }
  }
}
