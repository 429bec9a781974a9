package app.ui.callbacks

import android.view.ViewTreeObserver
import androidx.viewpager2.widget.ViewPager2
import com.obrenia.music.ui.activity.SearchActivity

class ViewPagerInitialPositionListener(
    private val pager: ViewPager2,
    private val activity: SearchActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Jumps straight to the activity's chosen page without smooth scrolling, using the pager's
     * first layout pass.
     */
    override fun onGlobalLayout() {
        pager.setCurrentItem(activity.indexProvider, false)
        // Removing the listener makes this run only once, so later layouts do not reset the page.
        pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
