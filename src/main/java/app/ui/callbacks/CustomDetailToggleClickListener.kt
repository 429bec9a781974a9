/*
 * Debounced click listener that turns on edit mode of the custom detail screen; it only ever
 * passes true, never false.
 */
package app.ui.callbacks

import android.view.View
import com.hjq.shape.view.ShapeTextView
import app.session.ClickTracker
import com.obrenia.music.ui.activity.CustomDetailActivity

class CustomDetailToggleClickListener(
    view: ShapeTextView,
    val activity: CustomDetailActivity
) : View.OnClickListener {
    val view: View = view

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // An absent tag reads as 0, so the first click is accepted.
        val lastClickTime = view.getTag() as? Long
        // Ignore repeated clicks within 800 ms
        if (now - (lastClickTime ?: 0L) > 800) {
            ClickTracker.recordClick(now, view, v, "it")
            this.activity.setEditMode(true)
        }
    }
}
