/*
 * Fills a chart song row with its rank and title, creating the view binding by reflection on first
 * use and caching it on the holder.
 */
package app.ui.callbacks

import android.view.View
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemChartSongBinding
import java.lang.reflect.InvocationTargetException

object ChartSongBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Bind the item view once and cache the binding on the holder
        val binding = if (holder.viewBinding == null) {
            try {
                val bound = ItemChartSongBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemChartSongBinding
                holder.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            holder.viewBinding as? ItemChartSongBinding
        }
        binding?.run {
            // The rank is the adapter position plus one, with a leading zero and a trailing dot:
            // position 0 gives "01." and position 9 gives "010.".
            tvNum.text = buildString { append('0').append(holder.position + 1).append('.') }
            tvTitle.text = holder.getModel<SongEntity>().title
        }
    }
}
