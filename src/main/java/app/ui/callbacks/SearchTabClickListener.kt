/*
 * Click listener that moves the search screen's pager to the page at index 2. It ignores clicks
 * within 800 ms of the last accepted one, whose time the view's tag stores.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import com.obrenia.music.ui.activity.SearchActivity

class SearchTabClickListener(
    private val clickedView: TextView,
    private val activity: SearchActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Ignore repeated clicks within 800 ms
        if (now - (clickedView.tag as? Long ?: 0L) > 800L) {
            clickedView.tag = now

            activity.binding.viewpager2.setCurrentItem(2)
        }
    }
}
