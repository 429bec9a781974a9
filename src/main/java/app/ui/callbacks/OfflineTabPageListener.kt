/*
 * Keeps the offline screen's three tab labels in step with the ViewPager2 page. Page 0 selects
 * tvAll, page 1 selects tvOffline and page 2 selects tvLocal, and the other two labels are
 * deselected. Each page change also calls k(false) on the activity's editMode.
 */
package app.ui.callbacks

import androidx.viewpager2.widget.ViewPager2
import app.media.ext.ViewUtils
import com.obrenia.music.databinding.ActivityOfflineBinding
import com.obrenia.music.ui.activity.OfflineActivity

class OfflineTabPageListener(private val activity: OfflineActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(i: Int) {
        val v = (activity.getBinding() as ActivityOfflineBinding).tvAll; val i2 = i
        ViewUtils.setSelected(v, i2 == 0, false); ViewUtils.setSelected((activity.getBinding() as ActivityOfflineBinding).tvOffline, i == 1, false)
        ViewUtils.setSelected((activity.getBinding() as ActivityOfflineBinding).tvLocal, i == 2, false); activity.editMode.k(false)
    }
}
