/*
 * Binds one editable song row in CustomDetailActivity. It reuses or creates the row's view
 * binding, then sets the title, the selection, offline and red-dot markers, and the artist line
 * from the SongEntity and the activity's state. Album lists show a track number in place of
 * artwork, while other lists load the thumbnail with Coil. Tapping the row flips the song's
 * selected flag.
 */
package app.ui.callbacks

import coil.imageLoader
import android.view.View
import androidx.core.view.isVisible
import app.ui.discover.click
import app.media.ext.formatDuration
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemSongEditBinding
import com.obrenia.music.ui.activity.CustomDetailActivity
import com.pulsemusicplayer.app.R
import java.lang.reflect.InvocationTargetException

class SongEditItemBinder(
    val activity: CustomDetailActivity
) : Function1<com.drake.brv.BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder) {
        // Bind the item view on first use and keep the binding on the holder
        val viewBinding = holder.viewBinding
        val binding: ItemSongEditBinding?
        if (viewBinding == null) {
            // The static bind method is found by reflection and the result is cached on the
            // holder, so later binds skip it; an exception thrown inside bind leaves the row
            // unfilled.
            binding = try {
                val bound = ItemSongEditBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView)
                (bound as? ItemSongEditBinding).also { holder.viewBinding = it }
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            binding = viewBinding as? ItemSongEditBinding
        }
        if (binding == null) return

        val song = holder.model as SongEntity
        with(binding) {
            tvTitle.text = song.title
            ivSelect.isVisible = activity.isEditMode
            ivSelect.isSelected = song.selected
            downloadView.isVisible = song.offline
            redDot.isVisible = activity.stringList.contains(song.mediaId)

            // A zero duration drops the dot and time from the artist line.
            if (song.duration == 0L) {
                tvArtist.text = song.artistName
            } else tvArtist.text = "${song.artistName}·${song.duration.formatDuration()}"

            if (activity.album.type == "album") {
                tvNumber.isVisible = true
                ivImage.visibility = View.INVISIBLE
                // Numbers are one-based and padded below ten: position 0 shows 01., position 9
                // shows 10.
                val number = (if (holder.modelPosition + 1 < 10) "0${holder.modelPosition + 1}" else holder.modelPosition + 1).toString()
                tvNumber.text = "${number}."
            } else {
                ivImage.isVisible = true
                tvNumber.visibility = View.INVISIBLE
                val thumbnail = song.thumbnail
                val imageLoader = ivImage.context.imageLoader
                val request = coil.request.ImageRequest.Builder(ivImage.context)
                request.data(thumbnail)
                request.target(ivImage)
                request.placeholder(R.drawable.placeholder_song)
                request.error(R.drawable.placeholder_song)
                imageLoader.enqueue(request.build())
            }

            holder.itemView.click {
                // Only the select icon is refreshed, not the whole row.
                song.selected = !song.selected
                binding.ivSelect.isSelected = song.selected
            }

        }
    }
}
