/*
 * Binds a chart row that holds either a Charts100Model or a Charts50Model. Each block hands the
 * row's song list to its nested RecyclerView and loads the thumbnail with Coil. The holder's
 * cached viewBinding decides which block runs: the first block binds the itemView as a 100-chart
 * layout and caches it, and if that bind throws, the holder stays unbound and the second block
 * binds it as a 50-chart layout instead.
 */
package app.ui.callbacks

import android.view.View
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import coil.imageLoader
import coil.request.ImageRequest
import com.obrenia.music.data.bean.Charts100Model
import com.obrenia.music.data.bean.Charts50Model
import com.obrenia.music.databinding.ItemChartSong100RecyBinding
import com.obrenia.music.databinding.ItemChartSong50RecyBinding
import java.lang.reflect.InvocationTargetException

object ChartItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(it: BindingAdapter.BindingViewHolder) {
        // Bind Charts100Model data to 100 chart layout
        val chart100Binding = if (it.viewBinding == null) {
            try {
                // Create the binding through its static bind(View) method and cache it on the holder
                val binding = ItemChartSong100RecyBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, it.itemView) as? ItemChartSong100RecyBinding
                // Caching here lets later binds of this holder skip reflection, and it makes the
                // 50 block's safe cast below yield null.
                it.viewBinding = binding
                binding
            } catch (e: InvocationTargetException) {
                // Reflection wraps the bind failure in this exception; returning null leaves
                // viewBinding empty for the next attempt.
                null
            }
        } else {
            it.viewBinding as? ItemChartSong100RecyBinding
        }
        if (chart100Binding != null) {
            // The cast assumes that a holder bound as a 100 layout carries a Charts100Model; any
            // other model throws.
            val model = it.model as Charts100Model

            // Set up song list recyclerview
            val recyclerView = chart100Binding.recySong100
            recyclerView.bindingAdapter.models = model.list

            // Load thumbnail via Coil
            val thumbnailView = chart100Binding.ivImage
            val thumbnail = model.thumbnail
            val imageLoader = thumbnailView.context.imageLoader
            val request = ImageRequest.Builder(thumbnailView.context)
                .data(thumbnail)
                .target(thumbnailView)
                .build()
            // The request runs asynchronously and sets the image on the view once it has loaded.
            imageLoader.enqueue(request)
        }

        // Bind Charts50Model data to 50 chart layout
        val chart50Binding = if (it.viewBinding == null) {
            try {
                val binding = ItemChartSong50RecyBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, it.itemView) as? ItemChartSong50RecyBinding
                it.viewBinding = binding
                binding
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            // A holder already bound as a 100 layout fails this safe cast, so only rows with the
            // 50 layout reach the block below.
            it.viewBinding as? ItemChartSong50RecyBinding
        }
        if (chart50Binding != null) {
            val model = it.model as Charts50Model

            // Set up song list recyclerview
            val recyclerView = chart50Binding.recySong50
            recyclerView.bindingAdapter.models = model.list
            chart50Binding.tvTitle.text = model.title

            // Load thumbnail via Coil
            val thumbnailView = chart50Binding.ivImage
            val thumbnail = model.thumbnail
            val imageLoader = thumbnailView.context.imageLoader
            val request = ImageRequest.Builder(thumbnailView.context)
                .data(thumbnail)
                .target(thumbnailView)
                .build()
            imageLoader.enqueue(request)
        }
    }
}
