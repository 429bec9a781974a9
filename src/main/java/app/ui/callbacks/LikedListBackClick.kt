/*
 * Debounces taps on a view of the liked-list screen and switches the activity into edit mode. A
 * tap within 800 ms of the Long time in the view's tag is ignored, with a missing tag counting as
 * 0.
 */
package app.ui.callbacks

import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.ui.activity.LikedListActivity
import app.session.ClickTracker

class LikedListBackClick(private val view: View, private val activity: LikedListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val lastTime = view.tag as? Long ?: 0L
        if (now - lastTime > 800L) {
            ClickTracker.track(now, view, v, "it")
            // This always turns edit mode on and never toggles it off.
            activity.setEditMode(true)
        }
    }
}
