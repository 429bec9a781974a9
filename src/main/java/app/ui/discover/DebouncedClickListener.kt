/*
 * On click, switches the local music pager to its second page, ignoring clicks that come within
 * 800 ms of the last accepted one.
 */
package app.ui.discover

import android.view.View
import android.widget.TextView

class DebouncedClickListener(
    private val view: TextView,
    private val fragment: LocalMusicFragment
) : View.OnClickListener {
    override fun onClick(it: View) {
        val now = System.currentTimeMillis()
        // The last accepted click time lives in the view's tag. A missing or non-Long tag counts
        // as 0, so the first click passes.
        val last = view.tag as? Long ?: 0L
        if (now - last > 800L) {
            view.tag = now
            fragment.binding.viewpager2.currentItem = 1
        }
    }
}
