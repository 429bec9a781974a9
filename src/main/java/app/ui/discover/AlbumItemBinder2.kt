package app.ui.discover

import android.view.View
import com.drake.brv.BindingAdapter
import coil.load
import com.obrenia.music.data.bean.LocalAlbumModel
import com.obrenia.music.databinding.ItemAlbumBinding
import com.pulsemusicplayer.app.R
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Lambda

/**
 * Binds a local album row by showing album artwork from the album's first song and metadata labels.
 */
class AlbumItemBinder2 : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Reuse the cached view binding, or create it once through the generated static bind(View)
        val current = holder.binding
        val binding = if (current == null) {
            try {
                val bound = ItemAlbumBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemAlbumBinding
                // Caching on the holder means the reflective bind runs once per recycled view.
                holder.binding = bound
                bound
            } catch (e: InvocationTargetException) {
                // A failed bind is not cached, so the next bind retries; this row stays undrawn.
                null
            }
        } else {
            // A cached binding of another type gives null, leaving the row unbound.
            current as? ItemAlbumBinding
        }
        if (binding != null) {
            val album = holder.model as LocalAlbumModel
            // An empty album gives a null thumbnail, shown with the placeholder artwork.
            val first = album.list.firstOrNull()
            binding.ivImage.load(first?.thumbnail) {
                placeholder(R.drawable.placeholder_song)
                error(R.drawable.placeholder_song)
            }
            binding.tvAlbum.text = album.title
            binding.tvArtist.text = album.artist
        }
    }

    companion object {
        @JvmField
        val INSTANCE = AlbumItemBinder2()
    }
}
