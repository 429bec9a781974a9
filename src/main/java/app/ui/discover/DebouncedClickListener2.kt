/*
 * Leaves edit mode on the owner fragment, dropping repeat clicks within 800 ms. The last accepted
 * click time is kept in the target view's tag.
 */
package app.ui.discover

import android.view.View
import com.hjq.shape.view.ShapeTextView

class DebouncedClickListener2(
    private val target: ShapeTextView,
    private val owner: OfflineDownloadFragment,
) : View.OnClickListener {
    override fun onClick(it: View) {
        val currentTime = System.currentTimeMillis()
        // An unset or non-Long tag counts as 0, so the first click always passes.
        val lastClickTime = target.tag as? Long ?: 0L
        if (currentTime - lastClickTime > 800) {
            target.setTag(currentTime)
            owner.setEditMode(false)
        }
    }
}
