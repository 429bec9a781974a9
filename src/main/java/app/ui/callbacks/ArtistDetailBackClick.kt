/*
 * Handles the back icon on the artist detail screen. It ignores a tap that comes within 800 ms of
 * the Long time stored in the icon's tag, and otherwise tracks the click and goes back.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.activity.ArtistDetailActivity
import app.session.ClickTracker

class ArtistDetailBackClick(
    private val view: ImageView,
    private val activity: ArtistDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val lastTime = view.tag as? Long ?: 0L
        // For example, a tag of 1000 and a current time of 1700 give a gap of 700, so the tap is
        // dropped. A current time of 1801 gives 801, so it passes. A missing tag counts as 0, so
        // the first tap always passes.
        if (now - lastTime > 800L) {
            ClickTracker.track(now, view, v, "it")
            activity.onBackPressed()
        }
    }
}
