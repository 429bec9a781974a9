/*
 * Toggles selection of every song in the offline songs list while in edit mode. On a debounced tap
 * it flips the fragment's allSelected flag and swaps the select-all icon to match. It then writes
 * the flag onto each SongEntity model, redraws the list and calls refreshSelection.
 */
package app.ui.discover

import android.view.View
import app.session.ClickTracker
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.data.bean.SongEntity
import com.pulsemusicplayer.app.R
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import androidx.core.content.ContextCompat

class SelectAllClickListener(
    view: ShapeTextView, private val fragment: OfflineSongsFragment
) : View.OnClickListener {
    private val view: View = view

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val lastClickTime = view.tag as? Long ?: 0L
        // Ignore repeated clicks within 800 ms
        if (now - lastClickTime > 800) {
            ClickTracker.track(now, view, v, "it")
            // The fragment's flag is the source of truth. When it goes from false to true, the
            // icon becomes edit_selected and every song is marked selected; the next tap reverses
            // all of this.
            fragment.allSelected = !fragment.allSelected
            val selectIcon = if (fragment.allSelected) {
                R.drawable.edit_selected
            } else {
                R.drawable.edit_select
            }

            val context = fragment.requireContext()
            // Only the start drawable is set, and the top, end and bottom are cleared, using the
            // drawable's intrinsic size.
            fragment.binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, selectIcon),
                null, null, null
            )

            // Models that are not SongEntity are skipped, so other row types keep their state.
            fragment.binding.recyclerView.mutable
                .filterIsInstance<SongEntity>()
                .forEach {
                    it.selected = fragment.allSelected
                }

            // Every row may have changed, so the whole adapter is refreshed rather than individual
            // items.
            fragment.binding.recyclerView.bindingAdapter
                .notifyDataSetChanged()

            // Called after the models are updated, so refreshSelection sees the new selected
            // flags.
            fragment.refreshSelection()
        }
    }
}
