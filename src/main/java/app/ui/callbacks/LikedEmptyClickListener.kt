/*
 * Handles the button in the empty liked-list view: after an 800 ms debounce it sets
 * HomeActivity.sPendingFlag to true and then finishes the liked list.
 */
package app.ui.callbacks

import android.view.View
import com.obrenia.music.ui.activity.HomeActivity
import com.obrenia.music.ui.activity.LikedListActivity
import app.session.ClickTracker

class LikedEmptyClickListener(
    private val view: View,
    private val activity: LikedListActivity
) : View.OnClickListener {
    override fun onClick(it: View) {
        val curTime = System.currentTimeMillis()
        // Ignore clicks within 800 ms of the last one stored in the view's tag
        val lastTime = view.tag as? Long
        if (curTime - (lastTime ?: 0L) > 800L) {
            ClickTracker.markClicked(curTime, view, it, "it")
            // The flag is set before finish so it already holds true when the list screen closes.
            HomeActivity.sPendingFlag.value = true
            activity.finish()
        }
    }
}
