/*
 * Toggles select-all on the custom detail screen. It flips the activity's isAllSelected flag,
 * swaps the select-all label's leading icon, applies the flag to every SongEntity row, redraws the
 * list and refreshes the selected count.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.content.ContextCompat
import app.session.ClickTracker
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ActivityCustomDetailBinding
import com.obrenia.music.ui.activity.CustomDetailActivity
import com.pulsemusicplayer.app.R
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models

class CustomDetailSelectClickListener(private val view: ShapeTextView, private val activity: CustomDetailActivity) : View.OnClickListener {

    override fun onClick(it: View) {
        val now = System.currentTimeMillis(); val tag = view.getTag() as? Long ?: 0L
        if (now - tag > 800L) {
            ClickTracker.track(now, view, it, "it")
            activity.isAllSelected = !activity.isAllSelected
            val i = if (activity.isAllSelected) R.drawable.edit_selected else R.drawable.edit_select
            val tv = (activity.getBinding() as ActivityCustomDetailBinding).tvSelectAll; val c = activity
            tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(c, i), null, null, null)
            (activity.getBinding() as ActivityCustomDetailBinding).recyclerView.models.orEmpty().filterIsInstance<SongEntity>().forEach { s -> s.selected = activity.isAllSelected }
            (activity.getBinding() as ActivityCustomDetailBinding).recyclerView.bindingAdapter.notifyDataSetChanged()
            // This runs after the flags are set, so the count reflects the new selection.
            CustomDetailActivity.refreshSelectedCount(activity)
        }
    }
}
