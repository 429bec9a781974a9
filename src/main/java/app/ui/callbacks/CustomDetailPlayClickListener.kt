/*
 * Debounced play button for the custom detail screen that turns shuffle on and starts playing the
 * list's songs from a randomly chosen one.
 */
package app.ui.callbacks

import android.view.View
import com.hjq.shape.view.ShapeTextView
import app.session.ClickTracker
import app.discover.PrefsStore
import app.startup.AppState
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ActivityCustomDetailBinding
import com.obrenia.music.ui.activity.CustomDetailActivity
import java.util.ArrayList
import kotlin.random.Random
import kotlin.random.nextInt
import com.drake.brv.utils.models

class CustomDetailPlayClickListener(
    view: ShapeTextView,
    val activity: CustomDetailActivity
) : View.OnClickListener {
    val view: View = view

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val lastClickTime = view.getTag() as? Long
        // Ignore repeated clicks within 800 ms
        if (now - (lastClickTime ?: 0L) > 800) {
            ClickTracker.recordClick(now, view, v, "it")
            val viewBinding = this.activity.getBinding() as ActivityCustomDetailBinding
            val recyclerView = viewBinding.recyclerView
            // Only SongEntity models are collected; a null model list makes the click do nothing.
            val items = recyclerView.models
            if (items != null) {
                val songList = ArrayList<SongEntity>()
                for (item in items) {
                    if (item is SongEntity) {
                        songList.add(item)
                    }
                }
                // An empty list is skipped because songList.indices would then be 0..-1, and
                // Random.nextInt throws on an empty range.
                if (!songList.isEmpty()) {
                    PrefsStore.isShuffle.setValue(true)
                    // With five songs, the start index is drawn from 0..4 inclusive, and the whole
                    // list is passed to play.
                    val player = AppState.stats
                    // Start shuffled playback at a random song
                    player.play(Random.nextInt(songList.indices), songList, true)
                }
            }
        }
    }
}
