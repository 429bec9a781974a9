/*
 * Debounced back button for the album detail screen.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.activity.AlbumDetailActivity
import app.session.ClickTracker

class BackClickListener2(targetView: ImageView, val activity: AlbumDetailActivity) : View.OnClickListener {
    val targetView: View = targetView

    override fun onClick(it: View) {
            val now = System.currentTimeMillis()
            val tag = targetView.getTag() as? Long ?: 0L
            // The view's tag holds a previous click time, and a missing or non-Long tag counts as
            // 0, so the first tap passes. A tap at 1500 ms after one at 1000 ms is within 800 ms
            // and is ignored.
            if (now - (tag as Long) > 800) {
                ClickTracker.markClicked(now, targetView, it, "it")
                activity.onBackPressed()
            }
    }
}
