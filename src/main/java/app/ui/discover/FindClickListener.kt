/*
 * Reacts to a tap on the find button by calling DiscoverManager.getData.
 */
package app.ui.discover

import android.view.View
import android.widget.TextView
import app.discover.DiscoverManager
import app.session.ClickTracker

class FindClickListener(
    view: TextView
) : View.OnClickListener {
    private val view: View = view

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val lastClickTime = view.tag as? Long ?: 0L
        // Taps that come within 800 ms of the time in the view's tag are ignored, and a missing
        // tag counts as 0.
        if (now - lastClickTime > 800) {
            ClickTracker.track(now, view, v, "it")
            DiscoverManager.getData()
        }
    }
}
