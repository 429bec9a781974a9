/*
 * Binds one song row: it gets an ItemSongBinding for the holder, sets the artwork, title and
 * artist, hides the download view and calls highlightSong in a coroutine tied to the item view.
 */
package app.ui.discover

import android.view.View
import app.coroutine.launch
import com.drake.net.utils.scopeNetLife
import coil.load
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemSongBinding
import com.pulsemusicplayer.app.R
import java.lang.reflect.InvocationTargetException

object SongItemBinder2 : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // reuse the cached view binding, or bind the item view once by reflection
        val viewBinding = holder.viewBinding
        // Only InvocationTargetException, thrown when bind itself fails, is caught, and the row is
        // then left without data.
        val binding = if (viewBinding == null) {
            try {
                val bound = ItemSongBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemSongBinding
                holder.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            // A cached binding of another type also gives null, and that ends the bind below.
            viewBinding as? ItemSongBinding
        }
        if (binding == null) return
        val song = holder.getModel<SongEntity>()
        binding.run {
            ivImage.load(song.thumbnail) {
                placeholder(R.drawable.placeholder_song)
                error(R.drawable.placeholder_song)
            }
            tvTitle.text = song.title
            tvArtist.text = song.artistName
            downloadView.visibility = View.GONE
            // scopeNetLife ties this coroutine's lifetime to the item view rather than to the
            // screen.
            holder.itemView.scopeNetLife { highlightSong(song, binding) }
        }
    }
}
