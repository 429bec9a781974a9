/*
 * Sets the cellular download quality preference to 1 when its row is tapped, with the same 800 ms
 * tap throttle, then lets the activity refresh.
 */
package app.ui.callbacks

import android.view.View
import app.discover.PrefsStore
import com.hjq.shape.layout.ShapeConstraintLayout
import com.obrenia.music.ui.activity.DownloadQualityActivity

class DownloadQualityClickListener3(
    layout: ShapeConstraintLayout,
    val activity: DownloadQualityActivity
) : View.OnClickListener {
    val view: View = layout

    override fun onClick(it: View) {
        // Ignore clicks that follow the previous one within 800 ms
        val currentTimeMillis = System.currentTimeMillis()
        val lastClick = view.tag as? Long
        if (currentTimeMillis - (lastClick ?: 0L) > 800L) {
            view.tag = currentTimeMillis
            // Read before the write, so it is true only when the stored value was not already 1,
            // meaning this tap changed it.
            val isCellularLossless = PrefsStore.cellularDownloadQuality != 1
            PrefsStore.cellularDownloadQuality = 1
            activity.updateCellularQuality(isCellularLossless)
        }
    }
}
