package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.activity.AlbumListActivity
import app.session.ClickTracker

class AlbumListBackClickListener(
    private val view: ImageView,
    private val activity: AlbumListActivity
) : View.OnClickListener {

    override fun onClick(it: View) {
        val curTime = System.currentTimeMillis()
        // Ignore clicks within 800 ms of the last one stored in the view's tag
        val lastTime = view.tag as? Long
        // A missing or non-Long tag counts as 0, so the first click passes. A tag of 1000 blocks
        // clicks until 1801.
        if (curTime - (lastTime ?: 0L) > 800L) {
            ClickTracker.markClicked(curTime, view, it, "it")
            activity.onBackPressed()
        }
    }
}
