/*
 * Toggles select-all on a LocalListFragment's song list, ignoring clicks within 800 ms of the last
 * accepted one. It flips the fragment's flag, swaps the drawable beside tvSelectAll, copies the
 * flag into every SongEntity in the list, redraws the adapter, then has the fragment refresh its
 * selection.
 */
package app.ui.discover

import android.view.View
import androidx.core.content.ContextCompat
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.data.bean.SongEntity
import com.pulsemusicplayer.app.R

class DebouncedSelectAllClick(
    private val view: ShapeTextView,
    private val fragment: LocalListFragment
) : View.OnClickListener {

    override fun onClick(it: View) {
        val now = System.currentTimeMillis()
        // The view's tag holds the last accepted click time; with no tag it counts as 0, so the
        // first click passes.
        val lastClick = (view.tag as? Long) ?: 0L
        if (now - lastClick <= 800L) return
        view.tag = now
        fragment.isAllSelected = !fragment.isAllSelected
        val drawRes = if (fragment.isAllSelected) R.drawable.edit_selected else R.drawable.edit_select
        fragment.binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(fragment.requireContext(), drawRes), null, null, null
        )

        // Update all items in current RecyclerView
        val models = fragment.binding.recyclerView.mutable.filterIsInstance<SongEntity>()
        models.forEach {
            it.selected = fragment.isAllSelected
        }
        fragment.binding.recyclerView.bindingAdapter.notifyDataSetChanged()
        fragment.refreshSelectedSongs()
    }


}
