/*
 * Handles a debounced tap that leaves edit mode in the offline songs fragment.
 */
package app.ui.discover

import android.view.View
import app.session.ClickTracker
import com.hjq.shape.view.ShapeTextView

class ExitEditClickListener(
    view: ShapeTextView, private val fragment: OfflineSongsFragment
) : View.OnClickListener {
    private val view: View = view

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val lastClickTime = view.tag as? Long ?: 0L
        // A tap counts only if more than 800 ms have passed since the Long stored in the view's
        // tag; a missing tag counts as 0.
        if (now - lastClickTime > 800) {
            ClickTracker.track(now, view, v, "it")

            fragment.setEditMode(false)
        }
    }
}
