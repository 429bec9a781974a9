/*
 * Binds one chart-artist row for a BRV binding adapter. It gets an ItemChartArtistBinding for the
 * holder, loads the SongEntity model's thumbnail into the artist image through Coil with an artist
 * placeholder, and shows the model's title.
 */
package app.ui.callbacks

import android.view.View
import app.image.ImageLoaderHelper
import coil.request.ImageRequest
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemChartArtistBinding
import com.pulsemusicplayer.app.R
import java.lang.reflect.InvocationTargetException

object ChartArtistBinder : Function1<com.drake.brv.BindingAdapter.BindingViewHolder, Unit> {

    override operator fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder) {
        var binding: ItemChartArtistBinding? = null
        val viewBinding = holder.viewBinding
        // A binding is created only on a holder's first bind and is stored on the holder, so later
        // binds of that holder reuse it.
        if (viewBinding == null) {
            try {
                // Binds the item view through the generated static bind(View) and caches it on the holder
                val bound = ItemChartArtistBinding::class.java.getMethod("bind", View::class.java).invoke(null, holder.itemView) as? ItemChartArtistBinding
                holder.viewBinding = bound
                binding = bound
            } catch (ignored: InvocationTargetException) {}
        } else {
            binding = viewBinding as? ItemChartArtistBinding
        }
        if (binding != null) {
            val item = holder.model as SongEntity
            binding.ivArtist.let { iv -> val thumbnail = item.thumbnail; ImageLoaderHelper.getImageLoader(iv.context).enqueue(ImageRequest.Builder(iv.context).data(thumbnail).target(iv).placeholder(R.drawable.placeholder_artist).build()) }
            binding.tvArtist.setText(item.title)
        }
    }
}
