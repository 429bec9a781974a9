/*
 * Binds a chart song row by setting a numbered label from the model position and the song title;
 * holders without a chart song binding are left unchanged.
 */
package app.ui.callbacks

import com.obrenia.music.data.bean.SongEntity
import kotlin.jvm.internal.Lambda

object ChartSongBinder2 : Lambda<Unit>(1), (com.drake.brv.BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder) {
        val binding = holder.getBindingOrNull<com.obrenia.music.databinding.ItemChartSongBinding>()
        if (binding != null) {
            binding.tvNum.text = "0" + (holder.modelPosition + 1) + "."
            binding.tvTitle.text = holder.getModel<SongEntity>().title
        }
    }
}
