package app.player

import android.view.View
import android.widget.TextView
import com.obrenia.music.ui.view.BottomTabView
import app.session.ClickTracker

class HomeTabClickListener(private val tabView: TextView, private val bottomTabView: BottomTabView) :
    View.OnClickListener {

    override fun onClick(it: View) {
        tabView.run {
            val now = System.currentTimeMillis()
            // The last accepted click time is kept in the view's tag; repeated taps within 800 ms are ignored
            val lastClickTime = tag as? Long ?: 0L
            // Strict comparison: a tap exactly 800 ms after the last accepted one is still
            // dropped; with no Long tag the first tap passes.
            if (now - lastClickTime > 800) {
                ClickTracker.trackClick(now, this, it, "it")
                bottomTabView.onCheckedListener?.invoke(0)
                BottomTabView.updateTabColors(bottomTabView, it as TextView)
            }
        }
    }

}
