/*
 * Handles a tap on a song row in LocalListFragment. In edit mode it toggles that song's selection,
 * redraws the row and has the fragment recount selected songs. Otherwise it passes the adapter's
 * songs to AppState.stats for playback.
 */
package app.ui.discover

import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import app.startup.AppState
import com.obrenia.music.data.bean.SongEntity

class SongClickHandler(private val adapter: LocalListFragment, private val recyclerAdapter: BindingAdapter) : (BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingViewHolder, position: Int) {
        if (adapter.isEditMode) {
            // The cast assumes the model at the holder's layout position is a SongEntity.
            val item = recyclerAdapter.mutable[holder.layoutPosition] as SongEntity
            item.selected = !item.selected
            recyclerAdapter.notifyItemChanged(holder.layoutPosition)
            // Called after the model changes, so the fragment reads the new selected state.
            adapter.refreshSelectedSongs()
        } else {
            // Models that are not SongEntity are dropped before playback. If models is null,
            // nothing plays.
            val models = recyclerAdapter.models?.filterIsInstance<SongEntity>()
            models?.let { songs -> AppState.stats.playSongs(holder.layoutPosition, songs, true) }
        }
    }
}
