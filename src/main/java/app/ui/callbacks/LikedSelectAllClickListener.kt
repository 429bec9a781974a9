/*
 * Toggles select-all on the liked list, throttled to one click per 800 ms. It flips the activity's
 * allSelected flag, swaps the icon, writes the new state into every SongEntity row, redraws the
 * list and then calls collectSelected, so that last call sees the updated flags.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.content.ContextCompat
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.LikedListActivity
import com.pulsemusicplayer.app.R

class LikedSelectAllClickListener(
    private val view: ShapeTextView,
    private val activity: LikedListActivity
) : View.OnClickListener {

    override fun onClick(it: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val savedTimestamp = view.tag as? Long
        // Ignore clicks within 800 ms of the previous one
        if (currentTimeMillis - (savedTimestamp ?: 0L) > 800) {
            view.tag = currentTimeMillis

            val allSelected = activity.allSelected
            activity.allSelected = !allSelected

            // allSelected still holds the old value, so false here means every row is now selected
            // and the icon becomes edit_selected.
            val drawableRes = if (!allSelected) R.drawable.edit_selected else R.drawable.edit_select
            val drawable = ContextCompat.getDrawable(activity, drawableRes)

            val tvSelectAll = activity.binding.tvSelectAll
            tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            val recyclerView = activity.binding.recyclerView
            // A null model list is treated as empty; rows that are not SongEntity are skipped and
            // keep their state.
            val modelsList = recyclerView.models.orEmpty()
            val filtered = ArrayList<SongEntity>()
            for (item in modelsList) {
                if (item is SongEntity) {
                    filtered.add(item)
                }
            }

            val newSelectedState = activity.allSelected
            for (song in filtered) {
                song.selected = newSelectedState
            }

            val recyclerView2 = activity.binding.recyclerView
            val bindingAdapter = recyclerView2.bindingAdapter
            // A full refresh is needed because the selection of every row may have changed.
            bindingAdapter.notifyDataSetChanged()

            activity.collectSelected()
        }
    }
}
