/*
 * Handles the delete popup's confirm button with the same 800 ms check against the Long in the
 * view's tag.
 */
package app.popup

import android.view.View
import android.widget.TextView
import app.session.ClickTracker

internal class DeletePopConfirmClickListener(
    private val view: TextView, private val popup: DeletePop
) : View.OnClickListener {
    override fun onClick(it: View) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.tag as? Long ?: 0L
        if (currentTime - lastClickTime > 800) {
            // Process the click
            ClickTracker.trackClick(currentTime, view, it, "it")
            // confirmAction runs before the optional removeListener. Nothing here dismisses the
            // popup.
            popup.confirmAction()
            popup.removeListener?.invoke()
        }
    }
}
