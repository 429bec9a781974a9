/*
 * Binds one row of the library's album list, which holds both album rows and a create-playlist
 * row; each block runs only when the holder's binding has that type. An album row loads its cover
 * from the first song's thumbnail and shows the title and track count. It also marks new songs
 * with a badge, while the create-playlist row gets its arrow and add icon.
 */
package app.ui.discover

import android.view.View
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.databinding.ItemCreatePlaylistBinding
import com.obrenia.music.databinding.ItemCustomAlbumBinding
import com.pulsemusicplayer.app.R
import coil.request.ImageRequest
import app.image.ImageLoaderHelper
import com.drake.brv.BindingAdapter

class CustomAlbumOnBind(val owner: LibraryFragment) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(it: BindingAdapter.BindingViewHolder) {
        val binding: ItemCustomAlbumBinding? = it.getBindingOrNull()
        if (binding != null) {
            val album: CustomAlbum = it.getModel()
            val ivImage = binding.ivImage
            // With no songs the thumbnail is null, so the cd drawable, set as both placeholder and
            // error, stays in place.
            val thumbnail = album.songs.firstOrNull()?.thumbnail
            val imageLoader = ImageLoaderHelper.imageLoader(ivImage.context)
            val request = ImageRequest.Builder(ivImage.context)
                .data(thumbnail)
                .target(ivImage)
                .placeholder(R.drawable.cd)
                .error(R.drawable.cd)
                .build()
            imageLoader.enqueue(request)
            binding.tvTitle.text = album.title
            binding.tvNum.text = it.context.getString(R.string.d_tracks, album.songs.size)

            binding.ivMore.visibility = View.VISIBLE

            // Example: a custom album with 3 songs flagged newAdded shows a visible badge reading
            // +3. Any other type shows the new_text string instead, and with 0 new songs the badge
            // is hidden.
            val newNum = album.songs.count { song -> song.newAdded }
            binding.redDot.visibility = if (newNum > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.redDot.text = if (album.type == "custom") {
                "+${newNum}"
            } else {
                owner.getString(R.string.new_text)
            }
        }

        val createPlaylistBinding: ItemCreatePlaylistBinding? = it.getBindingOrNull()
        if (createPlaylistBinding != null) {
            createPlaylistBinding.ivArrow.visibility = View.VISIBLE
            createPlaylistBinding.iv.setImageResource(R.drawable.add_new_list)
        }
    }
}
