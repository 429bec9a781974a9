/*
 * Starts shuffled playback over all song rows of the owner's list on a debounced click.
 */
package app.ui.discover

import android.view.View
import app.discover.PrefsStore
import app.session.ClickTracker
import app.startup.AppState
import com.drake.brv.utils.models
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.data.bean.SongEntity
import kotlin.random.Random
import kotlin.random.nextInt

class PlayAllClickListener2(
    private val clickedView: ShapeTextView,
    private val owner: LocalListFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val t = System.currentTimeMillis()
        val last = clickedView.tag as? Long ?: 0L
        // ignore repeated clicks within 800 ms
        if (t - last <= 800) return

        ClickTracker.track(t, clickedView, view, "it")

        // Only SongEntity models count, so other row types in the adapter are skipped.
        val all = owner.binding.recyclerView.models
            ?.filterIsInstance<SongEntity>()
        if (all.isNullOrEmpty()) return

        // Shuffle is switched on before playback starts; with 5 songs the start index is drawn
        // from 0 to 4.
        PrefsStore.isShuffle.value = true
        // shuffled playback starts at a random song
        AppState.stats.play(Random.nextInt(all.indices), all, true)
    }
}
