/*
 * Ignores repeat clicks on a ShapeTextView by keeping the time of the last accepted click in the
 * view's tag. An accepted click turns off edit mode in the LocalListFragment.
 */
package app.ui.discover

import android.view.View
import com.hjq.shape.view.ShapeTextView

class ShapeTextClickListener(private val view: ShapeTextView, private val fragment: LocalListFragment) : View.OnClickListener {
    override fun onClick(clicked: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val lastClick = view.tag as? Long ?: 0L
        // ignore clicks within 800 ms of the last one
        if (currentTimeMillis - lastClick > 800L) {
            // A missing or non-Long tag reads as 0, so the first click goes through.
            view.tag = currentTimeMillis
            LocalListFragment.applyEditMode(fragment, false)
        }
    }
}
