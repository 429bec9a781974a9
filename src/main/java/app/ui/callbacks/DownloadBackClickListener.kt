package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.activity.DownloadActivity
import app.session.ClickTracker

class DownloadBackClickListener(
    private val view: ImageView,
    private val activity: DownloadActivity
) : View.OnClickListener {

    override fun onClick(it: View) {
        val curTime = System.currentTimeMillis()
        // Ignore clicks within 800 ms of the last one stored in the view's tag
        val lastTime = view.tag as? Long
        // With no Long tag, lastTime is 0 and the first click goes through. Later clicks need more
        // than 800 ms.
        if (curTime - (lastTime ?: 0L) > 800L) {
            ClickTracker.markClicked(curTime, view, it, "it")
            activity.onBackPressed()
        }
    }
}
