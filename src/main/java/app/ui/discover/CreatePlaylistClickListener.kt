/*
 * Turns the playlist-creation button into a debounced trigger for the owner's edit mode.
 */
package app.ui.discover

import android.view.View
import app.session.ClickTracker
import com.hjq.shape.view.ShapeTextView

class CreatePlaylistClickListener(
    private val clickedView: ShapeTextView,
    private val owner: LocalListFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val t = System.currentTimeMillis()
        // A missing or non-Long tag counts as 0; with tag 1000, a click at 1700 is ignored and one
        // at 1900 passes.
        val last = clickedView.tag as? Long ?: 0L
        // ignore repeated clicks within 800 ms
        if (t - last > 800) {
            ClickTracker.track(t, clickedView, view, "it")

            owner.applyEditMode(true)
        }
    }
}
