/*
 * Click listener that switches the offline screen's pager to page 1. It ignores repeat clicks by
 * storing the last accepted time in the clicked view's tag.
 */
package app.ui.callbacks

import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.ui.activity.OfflineActivity

class OfflineTabClickListener2(
    clickedView: ShapeTextView,
    val activity: OfflineActivity
) : View.OnClickListener {

    val clickedView: View = clickedView

    override fun onClick(it: View) {
        val now = System.currentTimeMillis()
        // Ignore clicks within 800 ms of the last accepted one
        if (now - (clickedView.tag as? Long ?: 0L) <= 800L) return
        clickedView.tag = now

        activity.binding.viewpager2.currentItem = 1
    }
}
