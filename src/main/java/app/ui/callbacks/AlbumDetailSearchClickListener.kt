/*
 * Debounced click listener that opens SearchActivity from the album detail screen, ignoring clicks
 * that come too soon after the last one recorded through ClickTracker.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.session.ClickTracker
import com.obrenia.music.ui.activity.AlbumDetailActivity
import com.obrenia.music.ui.activity.SearchActivity

class AlbumDetailSearchClickListener(
    view: ImageView,
    val activity: AlbumDetailActivity
) : View.OnClickListener {
    val view: View = view

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // A missing or non-Long tag counts as time 0; with a tag of 1000, a click at 1500 is
        // dropped and a click at 1801 passes.
        val lastClickTime = view.getTag() as? Long
        // Ignore repeated clicks within 800 ms
        if (now - (lastClickTime ?: 0L) > 800) {
            ClickTracker.recordClick(now, view, v, "it")
            activity.startActivity(Intent(activity, SearchActivity::class.java))
        }
    }
}
