/*
 * Leaves edit mode on the custom detail screen when clicked. Repeat clicks within 800 ms of the
 * last accepted one are ignored, tracked through the button's tag.
 */
package app.ui.callbacks

import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.ui.activity.CustomDetailActivity

class CustomDetailClickListener(val view: ShapeTextView, val activity: CustomDetailActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore clicks within 800 ms of the previous one
        val tagTime = view.getTag() as? Long ?: 0L
        if (currentTimeMillis - tagTime > 800) {
            view.setTag(currentTimeMillis)
            activity.setEditMode(false)
        }
    }
}
