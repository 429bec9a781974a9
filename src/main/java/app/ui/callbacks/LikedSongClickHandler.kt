/*
 * Item-click callback for the liked-songs list. In edit mode it toggles the tapped song's
 * selection and has the activity recollect the selection. Otherwise it plays the list from the
 * tapped position and hides that row's red dot.
 */
package app.ui.callbacks

import android.view.View
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.LikedListActivity
import com.pulsemusicplayer.app.R
import app.startup.AppState
import com.drake.brv.BindingAdapter

class LikedSongClickHandler(
    private val activity: LikedListActivity,
    private val adapter: BindingAdapter,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        if (activity.editMode) {
            // The cast assumes the model at this position is a SongEntity; any other model type
            // throws ClassCastException.
            val entity = adapter.mutable[holder.modelPosition] as SongEntity
            entity.selected = !entity.selected
            adapter.notifyItemChanged(holder.modelPosition)
            activity.collectSelected()
        } else {
            // filterIsInstance drops models that are not songs, so the position indexes the
            // filtered list; it matches modelPosition only when every model is a SongEntity.
            adapter.models?.let { models ->
                AppState.stats.play(
                    holder.modelPosition,
                    models.filterIsInstance<SongEntity>(),
                    true
                )
            }
            holder.itemView.findViewById<View>(R.id.red_dot).visibility = View.GONE
        }
    }
}
