/*
 * Handles the pause control on the download screen behind an 800 ms debounce: it asks
 * DownloadManager to pause, then shows whichever of the pause and continue views matches the
 * reported state.
 */
package app.ui.callbacks

import android.view.View
import android.widget.RelativeLayout
import com.obrenia.music.ui.activity.DownloadActivity
import download.DownloadManager
import app.session.ClickTracker

class DownloadPlayToggleClickListener(
    private val layout: RelativeLayout,
    private val activity: DownloadActivity
) : View.OnClickListener {

    override fun onClick(it: View) {
        val curTime = System.currentTimeMillis()
        // Ignore clicks within 800 ms of the last one stored in the view's tag
        val lastTime = layout.tag as? Long
        if (curTime - (lastTime ?: 0L) > 800L) {
            ClickTracker.markClicked(curTime, layout, it, "it")
            val downloadManager = DownloadManager.downloadManager
            downloadManager.pauseDownloads()
            // The flag is read after the call, so the views follow whatever state pauseDownloads
            // leaves; exactly one of the two views is visible afterwards.
            val paused = downloadManager.downloadsPaused
            activity.binding.pauseView.visibility = if (paused) View.GONE else View.VISIBLE
            activity.binding.continueView.visibility = if (paused) View.VISIBLE else View.GONE
        }
    }
}
