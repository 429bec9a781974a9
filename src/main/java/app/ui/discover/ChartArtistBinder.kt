/*
 * Binds a chart-artist row: gets an ItemChartArtistBinding for the holder, creating it once
 * through the generated static bind(View) by reflection and caching it on holder.viewBinding, then
 * queues the SongEntity thumbnail into ivArtist through Coil and shows the title.
 */
package app.ui.discover

import coil.imageLoader
import android.view.View
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemChartArtistBinding
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Lambda

internal class ChartArtistBinder : Lambda<Unit>(1), Function1<com.drake.brv.BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder) {
        val currentBinding = holder.viewBinding
        var binding: ItemChartArtistBinding? = null
        if (currentBinding == null) {
            // If bind throws, the exception is swallowed and holder.viewBinding stays null, so
            // nothing is drawn and the next bind tries again.
            try {
                val resultBinding = ItemChartArtistBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemChartArtistBinding
                holder.viewBinding = resultBinding
                binding = resultBinding
            } catch (e: InvocationTargetException) {
            }
        } else {
            // A cached binding of another type casts to null, leaving the row untouched.
            binding = currentBinding as? ItemChartArtistBinding
        }
        if (binding != null) {
            val item = holder.getModel<SongEntity>()
            val ivArtist = binding.ivArtist
            val thumbnail = item.thumbnail
            val imageLoader = ivArtist.context.imageLoader
            val requestBuilder = coil.request.ImageRequest.Builder(ivArtist.context)
            requestBuilder.data(thumbnail)
            requestBuilder.target(ivArtist)
            imageLoader.enqueue(requestBuilder.build())

            binding.tvArtist.text = item.title
        }
    }
}
