/*
 * Runs once, on the first global layout: reads the popup's index, clears the pager's w flag,
 * passes the index to u, then unregisters itself.
 */
package app.popup

import android.view.ViewTreeObserver
import androidx.viewpager.widget.ViewPager

class PagerLayoutListener(
    private val pager: ViewPager,
    private val popup: app.popup.PlaylistPop
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val idx = popup.index
        pager.w = false
        pager.u(idx, 0, false, false)
        pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
