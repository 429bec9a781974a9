/*
 * Opens SearchActivity from the artist detail screen, throttled by a timestamp stored in the
 * ImageView's tag.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.activity.ArtistDetailActivity
import com.obrenia.music.ui.activity.SearchActivity

class ArtistSearchClickListener(
    private val view: ImageView,
    private val artistDetailActivity: ArtistDetailActivity
) : View.OnClickListener {

    override fun onClick(it: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // An empty tag counts as 0, so the first click passes; clicks at 5000 and 5600 ms differ
        // by 600, so the second is dropped.
        val savedTimestamp = view.tag as? Long
        // Ignore clicks within 800 ms of the previous one
        if (currentTimeMillis - (savedTimestamp ?: 0L) > 800) {
            view.tag = currentTimeMillis
            Intent(artistDetailActivity, SearchActivity::class.java).also {
                this.artistDetailActivity.startActivity(it)
            }
        }
    }
}
