/*
 * Click listener that runs the song-list screen's back handling. It accepts one click per 800 ms,
 * using the timestamp stored in the clicked view's tag.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.activity.SongListActivity

class SongListBackClickListener(
    private val clickedView: ImageView,
    private val activity: SongListActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Ignore repeated clicks within 800 ms
        if (now - (clickedView.tag as? Long ?: 0L) > 800L) {
            clickedView.tag = now

            activity.onBackPressed()
        }
    }
}
