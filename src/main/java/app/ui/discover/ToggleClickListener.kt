/*
 * Switches the offline songs fragment into edit mode when the button is clicked, using the same
 * 800 ms debounce on the view tag.
 */
package app.ui.discover

import android.view.View
import com.hjq.shape.view.ShapeTextView

class ToggleClickListener(view: ShapeTextView, private val owner: OfflineSongsFragment) : View.OnClickListener {
  private val view: View = view

  override fun onClick(view: View) {
    val currentTimeMillis = System.currentTimeMillis()
    val tag = this.view.tag
    val longValue = (tag as? Long) ?: 0L
    if (currentTimeMillis - longValue > 800) {
      this.view.tag = currentTimeMillis
      // It always passes true, so repeated clicks keep edit mode on rather than toggling it.
      OfflineSongsFragment.setEditMode(owner, true)
    }
  }

}
