/*
 * Handles a tap on a download quality option by debouncing through the layout's tag, then setting
 * the cellular download quality preference to 2.
 */
package app.ui.callbacks

import com.obrenia.music.ui.activity.DownloadQualityActivity
import app.discover.PrefsStore

class DownloadQualityClickListener2(
    @JvmField val layout: com.hjq.shape.layout.ShapeConstraintLayout,
    @JvmField val activity: DownloadQualityActivity,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = layout.tag as? Long ?: 0L
        // Ignore clicks that follow the previous one within 800 ms
        if (currentTime - lastClickTime > 800L) {
            layout.tag = currentTime
            val defaultQuality = PrefsStore.cellularDownloadQuality
            // This is read before the write, so isSelected is true only when the stored value was
            // something other than 2 before this tap.
            val isSelected = defaultQuality != 2
            PrefsStore.cellularDownloadQuality = 2
            activity.updateCellularQuality(isSelected)
        }
    }
}
