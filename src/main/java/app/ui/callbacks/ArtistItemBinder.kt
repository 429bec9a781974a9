/*
 * Fills an artist list row from its SongEntity model: Coil loads the thumbnail into the image
 * view, and the title is shown as the artist name.
 */
package app.ui.callbacks

import android.view.View
import coil.load
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemArtistBinding
import com.pulsemusicplayer.app.R
import java.lang.reflect.InvocationTargetException

object ArtistItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Bind the item view once and cache the binding on the holder
        val binding = if (holder.viewBinding == null) {
            // The binding is created by reflection through the static bind(View) method and stored
            // on the holder, so later binds of the same recycled holder reuse it.
            try {
                val bound = ItemArtistBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemArtistBinding
                holder.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                // If bind throws, the row is left unfilled and no crash occurs.
                null
            }
        } else {
            holder.viewBinding as? ItemArtistBinding
        }
        binding?.run {
            holder.getModel<SongEntity>().apply {
                ivImage.load(thumbnail) {
                    // The same artist placeholder is shown while loading and when the load fails.
                    placeholder(R.drawable.placeholder_artist)
                    error(R.drawable.placeholder_artist)
                }
                tvArtist.text = title
            }
        }
    }
}
