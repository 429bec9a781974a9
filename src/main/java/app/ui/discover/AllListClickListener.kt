/*
 * Handles a click on the shuffle-all button of the offline songs page. After a debounce it turns
 * shuffle on and starts the player on a random song from the SongEntity rows the list currently
 * shows.
 */
package app.ui.discover

import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.FragmentAllBinding
import app.discover.PrefsStore
import app.startup.AppState
import app.session.ClickTracker
import app.player2.AudioPlayer
import com.drake.brv.utils.models

internal class AllListClickListener(
    private val view: ShapeTextView,
    private val fragment: OfflineSongsFragment

) : View.OnClickListener {

    public override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // A missing or non-Long tag counts as 0, so the first click always passes the 800 ms
        // check.
        val itTag = this.view.tag
        // Ignore clicks that come within 800 ms of the previous one
        if (currentTimeMillis - (((itTag as? Long) ?: 0L)) > 800L) {
            ClickTracker.recordClick(currentTimeMillis, this.view, view, "it")
            val binding = fragment.binding as FragmentAllBinding
            val adapter = binding.recyclerView.models
            if (adapter != null) {
                // Other row types are dropped; with no songs left the click does nothing, leaving
                // shuffle and playback untouched.
                val songs = adapter.filterIsInstance<SongEntity>()
                if (
                    !songs.isEmpty()
                ) {
                    PrefsStore.isShuffle.value = true
                    val stats: AudioPlayer = AppState.stats
                    // Start playback from a random song of the list
                    val index = songs.indices.random()
                    stats.playList(index, songs, true)
                }
            }
        }
    }

}
