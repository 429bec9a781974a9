/*
 * A debounced click handler that moves the fragment's ViewPager2 back to its first page.
 */
package app.ui.discover

import android.view.View
import android.widget.TextView

/**
 * 防抖点击：切换到第一页。
 */
class LocalTabClickListener(
    private val view: TextView,
    private val fragment: LocalMusicFragment
) : View.OnClickListener {

    override fun onClick(it: View) {
            val current = System.currentTimeMillis();
            // Clicks within 800 ms of the last accepted one, tracked in view.tag, are ignored; for
            // example, clicks at 1000 and 1500 ms drop the second.
            if (current - (view.tag as? Long ?: 0L) > 800) {
                view.tag = current;
                fragment.binding.viewpager2.currentItem = 0
            }
        }
}
