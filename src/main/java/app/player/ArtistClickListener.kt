/*
 * Opens ArtistDetailActivity for the current song, passing its artistId as the "artistId" extra.
 * Taps within 800 ms of the last accepted one are ignored.
 */
package app.player

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.obrenia.music.ui.activity.ArtistDetailActivity
import com.obrenia.music.ui.view.PlayerView
import app.startup.AppState

class ArtistClickListener(val view: TextView, val playerView: PlayerView) : View.OnClickListener  {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - (view.tag as? Long ?: 0) > 800) {
            view.tag = currentTime
            // Organic users get no navigation at all, but their tap still resets the debounce time
            // set just above.
            if (!AppState.isOrganicUser()) {
                val context = playerView.context
                val intent = Intent(context, ArtistDetailActivity::class.java)
                intent.putExtra("artistId", playerView.currentSong.artistId)
                context.startActivity(intent)
            }
        }
    }
}
