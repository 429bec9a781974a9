/*
 * Moves the local-music pager to page index 2 on a click, dropping clicks that come within 800 ms
 * of the last accepted one.
 */
package app.ui.discover

import android.view.View
import android.widget.TextView
import com.obrenia.music.databinding.FragmentLocalBinding

class DebounceTabClickListener(
    private val view: TextView,
    private val fragment: LocalMusicFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // The tag holds the last accepted click time and defaults to 0, so the first click passes.
        // For example, after an accepted click at 1000, a click at 1500 is dropped and one at 1801
        // passes.
        val lastClickTime = view.getTag() as? Long ?: 0L
        if (now - lastClickTime > 800) {
            view.setTag(now)
            (fragment.binding as FragmentLocalBinding).viewpager2.setCurrentItem(2)
        }
    }
}
