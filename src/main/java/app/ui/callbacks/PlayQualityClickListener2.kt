/*
 * Handles a tap on a play quality option by debouncing through the layout's tag, then writing 1
 * into the cellular play quality holder and refreshing the activity.
 */
package app.ui.callbacks

import com.obrenia.music.ui.activity.PlayQualityActivity
import app.discover.PrefsStore

class PlayQualityClickListener2(
    @JvmField val layout: com.hjq.shape.layout.ShapeConstraintLayout,
    @JvmField val activity: PlayQualityActivity,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = layout.tag as? Long ?: 0L
        // Ignore clicks that follow the previous one within 800 ms
        if (currentTime - lastClickTime > 800L) {
            layout.tag = currentTime
            val defaultQuality = PrefsStore.cellularPlayQuality.value
            // This is computed before the write, so the activity learns whether the value actually
            // changed to 1 from something else.
            val isSelected = defaultQuality != 1
            PrefsStore.cellularPlayQuality.value = 1
            activity.refreshCellularQuality(isSelected)
        }
    }
}
