/*
 * Handles a tap on an offline song row. In edit mode it flips the song's selected flag, redraws
 * that row and has the fragment refresh its selection. Otherwise it plays the list from the tapped
 * position and hides the row's red dot.
 */
package app.ui.discover

import android.view.View
import com.obrenia.music.data.bean.SongEntity
import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda
import app.startup.AppState

class SongSelectClickHandler(private val fragment: OfflineSongsFragment, private val adapter: com.drake.brv.BindingAdapter) : Lambda<Unit>(2), (com.drake.brv.BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, position: Int) {
        if (fragment.isEditing) {
            val entity = adapter.mutable[holder.modelPosition] as SongEntity
            entity.selected = !entity.selected
            // Rebinds only this row, so its select icon shows the new flag.
            adapter.notifyItemChanged(holder.modelPosition)
            fragment.refreshSelection()
        } else {
            val models = adapter.models
            if (models != null) {
                val songs = models.filterIsInstance<SongEntity>()
                // Playback starts at the tapped modelPosition within the SongEntity models, and
                // the third argument is passed as true.
                AppState.stats.play(holder.modelPosition, songs, true)
            }
            // 8 is View.GONE. The dot is hidden directly on the view, and the row's next bind sets
            // it again.
            holder.itemView.findViewById<View>(R.id.red_dot).visibility = 8
        }
    }
}
