/*
 * Starts shuffled playback of the liked songs after an 800 ms debounce on the view's tag time. It
 * keeps only the SongEntity models of the screen's list and sets the shared shuffle preference. It
 * then asks the player to play the whole list, starting from a random song.
 */
package app.ui.callbacks

import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.LikedListActivity
import app.discover.PrefsStore
import app.session.ClickTracker
import app.startup.AppState
import kotlin.random.Random
import kotlin.random.nextInt
import com.drake.brv.utils.models

class LikedListDebouncedClick(private val view: View, private val activity: LikedListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val lastTime = view.tag as? Long ?: 0L
        if (now - lastTime > 800L) {
            ClickTracker.track(now, view, v, "it")
            val list = activity.binding.recyclerView.models
                ?.filterIsInstance<SongEntity>()
            // With no models or no songs, nothing happens, and the shuffle flag is left unchanged.
            if (!list.isNullOrEmpty()) {
                PrefsStore.isShuffle.value = true
                val player = AppState.stats
                // The start index is drawn uniformly from the list's indices. For example, five
                // songs give an index from 0 to 4.
                player.play(Random.nextInt(list.indices), list, true)
            }
        }
    }
}
