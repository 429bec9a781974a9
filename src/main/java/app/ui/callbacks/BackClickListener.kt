/*
 * Goes back when the back icon is tapped, ignoring taps that come within 800 ms of the last
 * recorded one.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import app.session.ClickTracker
import com.obrenia.music.ui.activity.CustomDetailActivity

class BackClickListener(
    private val clickedView: ImageView,
    private val activity: CustomDetailActivity
) : View.OnClickListener {

    override fun onClick(it: View) {
        val currentTime = System.currentTimeMillis()
        // The last click time is held in the view's tag; a missing or non-Long tag counts as 0, so
        // the first tap always passes.
        val lastClickTime = clickedView.tag as? Long ?: 0L

        // For example, a tag of 1000 and a tap at 1500 give 500, which is not above 800, so the
        // tap is ignored.
        if (currentTime - lastClickTime > 800) {
            ClickTracker.recordClick(currentTime, clickedView, it, "it")
            activity.onBackPressed()
        }
    }

}
