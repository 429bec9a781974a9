/*
 * Dismisses the delete popup on Cancel, ignoring taps within 800 ms of the Long stored in the
 * view's tag; a missing or non-Long tag reads as 0, so it passes.
 */
package app.popup

import android.view.View
import app.session.ClickTracker
import com.hjq.shape.view.ShapeTextView

internal class DeletePopCancelClickListener(
    private val view: ShapeTextView, private val popup: DeletePop
) : View.OnClickListener {
    override fun onClick(it: View) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.tag as? Long ?: 0L
        if (currentTime - lastClickTime > 800) {
            // Process the click
            ClickTracker.trackClick(currentTime, view, it, "it")
            popup.dismiss()
        }
    }
}
