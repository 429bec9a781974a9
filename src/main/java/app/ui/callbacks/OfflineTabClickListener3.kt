/*
 * Switches the offline screen's pager to its third page (index 2) when this tab is tapped. Taps
 * within 800 ms of the time stored in the view's tag are ignored, and a missing tag counts as 0.
 */
package app.ui.callbacks

import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.databinding.ActivityOfflineBinding
import com.obrenia.music.ui.activity.OfflineActivity
import app.session.ClickTracker

class OfflineTabClickListener3(
    private val clickedView: ShapeTextView,
    private val activity: OfflineActivity
) : View.OnClickListener {

    override fun onClick(it: View) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = clickedView.tag as? Long ?: 0L

        if (currentTime - lastClickTime > 800) {
            ClickTracker.recordClick(currentTime, clickedView, it, "it")
            (activity.binding as ActivityOfflineBinding).viewpager2.currentItem = 2
        }
    }

}
