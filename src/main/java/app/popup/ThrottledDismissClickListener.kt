/*
 * Dismisses the sleep timer popup from a text button, ignoring taps within 800 ms of the Long
 * stored in the view's tag; a missing tag reads as 0.
 */
package app.popup

import android.view.View
import app.session.ClickTracker
import com.hjq.shape.view.ShapeTextView

internal class ThrottledDismissClickListener(
    private val view: ShapeTextView, private val popup: SleepTimerPop
) : View.OnClickListener {
    override fun onClick(it: View) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.tag as? Long ?: 0L
        if (currentTime - lastClickTime > 800) {
            // Process the click
            ClickTracker.trackClick(currentTime, view, it)
            popup.dismiss()
        }
    }
}
