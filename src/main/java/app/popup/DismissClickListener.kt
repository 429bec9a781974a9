/*
 * Closes the host menu when the view is tapped, keeping the time of the last accepted tap in the
 * view's tag.
 */
package app.popup

import android.view.View

class DismissClickListener(private val view: View, private val host: SongMenuHost) :
    android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        val currentTime = System.currentTimeMillis()
        val stored = view.getTag()
        // A null or non-Long tag becomes 0 here, so the first tap always gets through.
        val lastClick = if (stored is Long) stored as Long? else null
        val prev = if (lastClick != null) lastClick else 0L
        // Ignore clicks that come within 800 ms of the previous one
        if (currentTime - prev <= 800) return
        view.setTag(currentTime)
        host.dismiss()
    }
}
