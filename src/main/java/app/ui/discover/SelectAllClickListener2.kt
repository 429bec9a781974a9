/*
 * Toggles select-all on the offline download list. Each accepted click flips
 * fragment.isAllSelected, swaps the checkbox drawable, sets selected on every SongEntity in the
 * list, redraws it and calls collectSelectedSongs. Clicks within 800 ms of the last accepted one
 * are dropped, timed through the view's tag.
 */
package app.ui.discover

import android.view.View
import androidx.core.content.ContextCompat
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.data.bean.SongEntity
import com.pulsemusicplayer.app.R
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
public class SelectAllClickListener2(
    private val view: ShapeTextView,
    private val fragment: OfflineDownloadFragment
) : View.OnClickListener {
    /**
     * The timestamp is kept on the constructor's view, not on the clicked view passed in here.
     */
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        val lastClickTime = (this.view.tag as? Long) ?: 0L

        // Ignore repeated clicks within 800 ms
        if (now - lastClickTime > 800L) {
            this.view.tag = now

            fragment.isAllSelected = !fragment.isAllSelected
            val drawableRes = if (fragment.isAllSelected) R.drawable.edit_selected else R.drawable.edit_select
            val drawable = ContextCompat.getDrawable(fragment.requireContext(), drawableRes)

            fragment.binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            for (item in fragment.binding.recyclerView.mutable.filterIsInstance<SongEntity>()) {
                item.selected = fragment.isAllSelected
            }

            fragment.binding.recyclerView.bindingAdapter.notifyDataSetChanged()

            fragment.collectSelectedSongs()
        }
    }
}
