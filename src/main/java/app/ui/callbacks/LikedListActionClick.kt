/*
 * Click listener that turns off edit mode on the liked list. It ignores repeat clicks within 800
 * ms by storing the last accepted time in the view's tag.
 */
package app.ui.callbacks

import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.ui.activity.LikedListActivity

class LikedListActionClick(val view: ShapeTextView, val it: LikedListActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val millis = System.currentTimeMillis()
        val lastTime = view.tag as? Long ?: 0L
        // Ignore clicks within 800 ms of the previous one
        if (millis - lastTime > 800) {
            view.tag = millis
            it.setEditMode(false)
        }
    }

}
