/*
 * Binds a local artist row: it sets the title and song count and loads the artist picture with
 * Coil. It first reuses the holder's cached view binding or creates one, then reads the
 * LocalArtistModel from the holder.
 */
package app.ui.discover

import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.obrenia.music.data.bean.LocalArtistModel
import com.obrenia.music.databinding.ItemArtistLocalBinding
import com.pulsemusicplayer.app.R
import coil.imageLoader
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException

class ArtistLocalBinder(val owner: LocalArtistFragment) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The view binding is created once by reflection and cached on the holder
        val viewBinding = holder.viewBinding
        val binding = if (viewBinding == null) {
            try {
                val bound = ItemArtistLocalBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemArtistLocalBinding
                holder.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            viewBinding as? ItemArtistLocalBinding
        }
        if (binding != null) {
            val model = holder.model as LocalArtistModel
            binding.tvTitle.text = model.title
            // The count fills the d_songs format string, e.g. an artist with 12 songs passes 12.
            binding.tvNum.text = owner.requireContext().getString(R.string.d_songs, model.list.size)
            val ivArtist: ImageFilterView = binding.ivArtist
            // The first song's thumbnail serves as the artist picture. With no songs the data is
            // null, and the placeholder_artist drawable is shown, since it is set for both the
            // placeholder and the error case.
            val thumbnail = model.list.firstOrNull()?.thumbnail
            val imageLoader = ivArtist.context.imageLoader
            val request = ImageRequest.Builder(ivArtist.context)
            request.data(thumbnail)
            request.target(ivArtist)
            request.placeholder(R.drawable.placeholder_artist)
            request.error(R.drawable.placeholder_artist)
            imageLoader.enqueue(request.build())
        }
    }
}
