/*
 * Row click handler for the offline download list. In edit mode it flips the song's selected flag,
 * redraws that row and has the fragment collect the selection again. Otherwise it plays the list
 * from the tapped position and hides the row's red dot.
 */
package app.ui.discover

import android.view.View
import app.startup.AppState
import com.obrenia.music.data.bean.SongEntity
import com.pulsemusicplayer.app.R
import com.drake.brv.BindingAdapter

class SongItemClick(
    val fragment: OfflineDownloadFragment,
    val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, i: Int) {
        if (fragment.isEditMode) {
            val model = adapter.mutable[holder.modelPosition] as SongEntity
            // A true flag becomes false, and any other value becomes true.
            model.selected = model.selected == false
            adapter.notifyItemChanged(holder.modelPosition)
            fragment.collectSelectedSongs()
        } else {
            val models = adapter.models
            if (models != null) {
                val songs = models.filterIsInstance<SongEntity>()
                // Only the SongEntity models are passed as the queue, with the tapped model
                // position as the start.
                AppState.stats.play(holder.modelPosition, songs, true)
            }
            holder.itemView.findViewById<View>(R.id.red_dot).visibility = View.GONE
        }
    }
}
