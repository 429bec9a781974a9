/*
 * Opens the downloads screen when the download icon is tapped, unless the icon's tag holds a click
 * time less than 800 ms old.
 */
package app.ui.discover

import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.session.ClickTracker
import com.obrenia.music.ui.activity.DownloadActivity

class DownloadClickListener(imageView: ImageView, val host: DiscoverFragment) :
    View.OnClickListener {
    val view: View = imageView

    override fun onClick(view: View?) {
        val oldTime = System.currentTimeMillis()
        val time = this.view.tag
        val time1 = time as? Long
        // Ignores repeated clicks within 800 ms
        if (oldTime - (time1 ?: 0L) > 800) {
            ClickTracker.trackClick(oldTime, this.view, view, "it")
            with(host.requireContext()) {
                startActivity(Intent(this, DownloadActivity::class.java))
            }
        }
    }
}
