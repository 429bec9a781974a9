/*
 * Click listener for a search tab that switches the activity's ViewPager2 to page 0 and ignores
 * repeat clicks.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import app.session.ClickTracker
import com.obrenia.music.databinding.ActivitySearchBinding
import com.obrenia.music.ui.activity.SearchActivity

class SearchTabClickListener2(val view: TextView, val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // skip clicks within 800 ms of the time stored in the view's tag
        if (currentTimeMillis - ((view.tag as? Long) ?: 0L) > 800L) {
            ClickTracker.track(currentTimeMillis, view, v, "it")
            ((activity.binding as ActivitySearchBinding).viewpager2).setCurrentItem(0)
        }
    }
}
