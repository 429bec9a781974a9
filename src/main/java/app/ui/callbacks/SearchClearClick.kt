/*
 * Clears the search field when its clear icon is tapped. Taps within 800 ms of the Long time
 * stored in the icon's tag are ignored, and a missing tag is read as 0.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.activity.SearchActivity
import app.session.ClickTracker

class SearchClearClick(private val view: ImageView, private val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val lastTime = view.tag as? Long ?: 0L
        if (now - lastTime > 800L) {
            ClickTracker.track(now, view, v, "it")
            activity.binding.editText.setText("")
        }
    }
}
