/*
 * Opens SearchActivity from the song list. Clicks that come within 800 ms of the last accepted one
 * are dropped, using a timestamp kept in the clicked view's tag.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.activity.SearchActivity
import com.obrenia.music.ui.activity.SongListActivity

class SongListSearchClickListener(
    clickedView: ImageView,
    val activity: SongListActivity
) : View.OnClickListener {

    /**
     * The tag holds the time of the last accepted click; with no tag, 0 is used, so the first
     * click opens search.
     */
    val clickedView: View = clickedView

    override fun onClick(it: View) {
        val now = System.currentTimeMillis()
        // Ignore clicks within 800 ms of the last accepted one
        if (now - (clickedView.tag as? Long ?: 0L) <= 800L) return
        clickedView.tag = now

        activity.startActivity(Intent(activity, SearchActivity::class.java))
    }
}
