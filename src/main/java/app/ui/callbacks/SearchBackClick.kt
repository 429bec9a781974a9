/*
 * Handles the back icon on the search screen. It skips taps within 800 ms of the Long time in the
 * icon's tag, where a missing tag counts as 0. Otherwise it tracks the click and goes back.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.activity.SearchActivity
import app.session.ClickTracker

class SearchBackClick(private val view: ImageView, private val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val lastTime = view.tag as? Long ?: 0L
        if (now - lastTime > 800L) {
            ClickTracker.track(now, view, v, "it")
            activity.onBackPressed()
        }
    }
}
