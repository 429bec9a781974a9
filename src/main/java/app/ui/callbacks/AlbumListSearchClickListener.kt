/*
 * Opens the search screen from the album list when a click passes an 800 ms debounce, handing the
 * click time, the icon and the clicked view to ClickTracker before starting SearchActivity.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.activity.AlbumListActivity
import com.obrenia.music.ui.activity.SearchActivity
import app.session.ClickTracker

class AlbumListSearchClickListener(
    private val view: ImageView,
    private val activity: AlbumListActivity
) : View.OnClickListener {

    override fun onClick(it: View) {
        val curTime = System.currentTimeMillis()
        // Ignore clicks within 800 ms of the last one stored in the view's tag
        val lastTime = view.tag as? Long
        // A tag that is missing or not a Long counts as 0, so the first click always passes; with
        // a stored 1000 a click at 1500 is dropped (500 ≤ 800) and one at 1900 goes through.
        if (curTime - (lastTime ?: 0L) > 800L) {
            ClickTracker.markClicked(curTime, view, it, "it")
            activity.startActivity(Intent(activity, SearchActivity::class.java))
        }
    }
}
