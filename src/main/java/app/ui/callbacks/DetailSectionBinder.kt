/*
 * Fills each detail-page section row with its data once the row is bound. The section binding the
 * item view accepts decides which model type is read from the holder. It puts that model's list
 * into the row's inner recycler view. For song, album and artist rows, it also shows the arrow
 * only when there is a further page to open. About rows just receive their text.
 */
package app.ui.callbacks

import android.view.View
import androidx.viewbinding.ViewBinding
import com.obrenia.music.data.bean.AboutModel
import com.obrenia.music.data.bean.AlbumModel
import com.obrenia.music.data.bean.ArtistModel
import com.obrenia.music.data.bean.SongModel
import com.obrenia.music.databinding.ItemAboutBinding
import com.obrenia.music.databinding.ItemAlbumRecyBinding
import com.obrenia.music.databinding.ItemArtistRecyBinding
import com.obrenia.music.databinding.ItemSongRecyBinding
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Lambda
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models

// Returns the holder's cached binding if it has the wanted type; otherwise binds the item view
// once through the generated static bind(View) and caches the result on the holder.
private inline fun <reified T : ViewBinding> BindingAdapter.BindingViewHolder.bindingOrNull(): T? {
    val cached = viewBinding
    if (cached != null) {
        return cached as? T
    }
    return try {
        val bound = T::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as? T
        viewBinding = bound
        bound
    } catch (e: InvocationTargetException) {
        null
    }
}

object DetailSectionBinder : Lambda<Unit>(1), Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The binding type and the model type are paired. A song layout is assumed to carry a
        // SongModel, and so on, since getModel casts to the requested type.
        holder.bindingOrNull<ItemSongRecyBinding>()?.let { binding ->
            val model = holder.getModel<SongModel>()
            binding.recySong.models = model.list
            // The arrow is shown only when moreEndpoint is present and its browseId is non-null. A
            // null endpoint or a null browseId hides the arrow and frees its space.
            binding.ivArrow.visibility = if (model.moreEndpoint?.browseId != null) View.VISIBLE else View.GONE
        }
        holder.bindingOrNull<ItemAlbumRecyBinding>()?.let { binding ->
            val model = holder.getModel<AlbumModel>()
            binding.recyAlbum.models = model.list
            binding.ivArrow.visibility = if (model.moreEndpoint?.browseId != null) View.VISIBLE else View.GONE
        }
        holder.bindingOrNull<ItemArtistRecyBinding>()?.let { binding ->
            val model = holder.getModel<ArtistModel>()
            binding.recyArtist.models = model.list
            binding.ivArrow.visibility = if (model.moreEndpoint?.browseId != null) View.VISIBLE else View.GONE
        }
        holder.bindingOrNull<ItemAboutBinding>()?.let { binding ->
            val model = holder.getModel<AboutModel>()
            binding.tvAbout.setContent(model.text)
        }
    }
}
