/*
 * Switches the search pager to page 1 on click, debounced by a timestamp stored in the text view's
 * tag.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import com.obrenia.music.ui.activity.SearchActivity

class SearchTabClickListener3(private val view: TextView, private val activity: SearchActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // An unset or non-Long tag counts as 0, so the first click always passes.
        val lastClickTimestamp =
            (this.view.tag as? Long) ?: 0L
        // Ignore clicks within 800 ms of the last accepted one
        if (now - lastClickTimestamp > 800) {
            this.view.tag = now
            activity.binding.viewpager2.setCurrentItem(1)
        }
    }
}
