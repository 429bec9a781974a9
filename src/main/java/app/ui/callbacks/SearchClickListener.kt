/*
 * Debounced search button on the custom detail screen that opens the search activity without
 * extras.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.activity.CustomDetailActivity
import com.obrenia.music.ui.activity.SearchActivity
import app.session.ClickTracker

class SearchClickListener(targetView: ImageView, val activity: CustomDetailActivity) : View.OnClickListener {
    val targetView: View = targetView

    override fun onClick(it: View) {
            val now = System.currentTimeMillis()
            val tag = targetView.getTag() as? Long ?: 0L
            // A tag that is missing or not a Long counts as 0, so the first tap passes. Later taps
            // within 800 ms of the stored time are dropped.
            if (now - (tag as Long) > 800) {
                ClickTracker.markClicked(now, targetView, it, "it")
                val intent = Intent(activity, SearchActivity::class.java)
                activity.startActivity(intent)
            }
    }
}
