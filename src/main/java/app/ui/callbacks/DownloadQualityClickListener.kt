/*
 * Handles a click that sets the wifiDownloadQuality preference to 1. Clicks less than 800
 * milliseconds after the last accepted one are ignored, and the activity is told whether the
 * stored value changed.
 */
package app.ui.callbacks

import android.view.View
import app.session.ClickTracker
import com.hjq.shape.layout.ShapeConstraintLayout
import com.obrenia.music.ui.activity.DownloadQualityActivity
import app.discover.PrefsStore

class DownloadQualityClickListener(
    private val view: ShapeConstraintLayout,
    private val activity: DownloadQualityActivity
) : View.OnClickListener {

    override fun onClick(current: View) {
        val now = System.currentTimeMillis()
        // The layout's tag holds the time of the last accepted click
        val interval = now - ((view.tag as? Long) ?: 0L)
        // A tag that is missing or not a Long counts as 0, so the first click always passes.
        if (interval > 800) {
            ClickTracker.markClicked(now, view, current, "it")
            val value = PrefsStore.wifiDownloadQuality
            // For example, a stored value of 1 gives false, and any other value gives true.
            val isChanged = value != 1
            PrefsStore.wifiDownloadQuality = 1
            activity.updateWifiQuality(isChanged)
        }
    }
}
