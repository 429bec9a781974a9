/*
 * Searches for the current song's title, except for organic users. Taps within 800 ms of the last
 * accepted one are ignored.
 */
package app.player

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obrenia.music.ui.activity.SearchActivity
import com.obrenia.music.ui.view.PlayerView
import app.startup.AppState

class SearchClickListener(val view: TextView, val playerView: PlayerView) : View.OnClickListener  {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - (view.tag as? Long ?: 0) > 800) {
            view.tag = currentTime
            if (!AppState.isOrganicUser()) {
                // Inside SearchActivity, the title is put straight into the search text and the
                // player collapses. No new activity is started.
                if (playerView.context is SearchActivity) {
                    val context = playerView.context as SearchActivity
                    context.setSearchText(playerView.currentSong.title)
                    playerView.collapse()
                } else {
                    // Any other context is cast to FragmentActivity, so the player must sit in one
                    // or this throws. The title goes in the "searchEvent" extra.
                    val context = playerView.context as FragmentActivity
                    val intent = Intent(context, SearchActivity::class.java)
                    intent.putExtra("searchEvent", playerView.currentSong.title)
                    context.startActivity(intent)
                }
            }
        }
    }
}
