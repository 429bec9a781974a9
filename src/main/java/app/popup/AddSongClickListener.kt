/*
 * Starts a download of the host menu's song when the row is tapped, then closes the menu.
 */
package app.popup

import android.view.View
import android.widget.LinearLayout
import download.DownloadManager

class AddSongClickListener(view: LinearLayout, private val host: SongMenuHost) : View.OnClickListener {
    private val view: android.view.View
    override fun onClick(v: android.view.View) {
        val now = System.currentTimeMillis()
        // Ignore clicks that come within 800 ms of the previous one
        if (now - (view.getTag() as? Long ?: 0L) > 800L) {
            view.setTag(now)
            DownloadManager.startDownload(host.songEntity)
            host.dismiss()
        }
    }

    init {
        this.view = view
    }
}
