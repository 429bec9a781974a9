/*
 * Closes the play quality screen on click. An 800 ms debounce kept in the close icon's tag makes
 * quick repeat taps call finish only once.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.activity.PlayQualityActivity

class PlayQualityCloseListener(val view: ImageView, val activity: PlayQualityActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore clicks within 800 ms of the previous one
        val tagTime = view.getTag() as? Long ?: 0L
        if (currentTimeMillis - tagTime > 800) {
            view.setTag(currentTimeMillis)
            activity.finish()
        }
    }
}
