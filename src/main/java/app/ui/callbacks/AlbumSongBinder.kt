/*
 * Binds one song row of an album detail list. It gets the row's view binding and caches it on the
 * holder, then fills title and subtitle. It shows either a track number or a thumbnail depending
 * on the album type, and toggles the offline marker. Finally it launches two collectors on the row
 * view: one restyles the text whenever the current song changes, and one forwards each
 * download-state emission to the row's download view.
 */
package app.ui.callbacks

import android.graphics.Color
import android.view.View
import androidx.lifecycle.asFlow
import coil.imageLoader
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.AlbumType
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemSongEditBinding
import com.obrenia.music.ui.activity.AlbumDetailActivity
import com.pulsemusicplayer.app.R
import download.DownloadManager
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.startup.AppState
import app.media.ext.formatDuration
import app.coroutine.launchOn

class AlbumSongBinder(private val activity: AlbumDetailActivity) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Create the view binding through its static bind(View) once and cache it on the holder
        val cached = holder.viewBinding
        // The reflective bind call runs only on a holder's first bind; later binds reuse the
        // cached object, and a cached binding of another type casts to null.
        val binding: ItemSongEditBinding? = if (cached == null) {
            try {
                val bound = ItemSongEditBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemSongEditBinding
                holder.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            cached as? ItemSongEditBinding
        }
        // When bind threw an InvocationTargetException or a cast gave null, nothing in the row is
        // set.
        if (binding == null) return

        val entity = holder.getModel<SongEntity>()
        binding.tvTitle.text = entity.title
        // A zero duration shows only the artist; otherwise album name and formatted duration are
        // joined with a middle dot.
        if (entity.duration == 0L) {
            binding.tvArtist.text = entity.artistName
        } else {
            binding.tvArtist.text = entity.albumName + "·" + entity.duration.formatDuration()
        }

        // The activity must already hold an album detail here, because the non-null assertion
        // throws otherwise.
        if (activity.getAlbumDetail()!!.type == AlbumType.album) {
            binding.tvNumber.visibility = View.VISIBLE
            binding.ivImage.visibility = View.INVISIBLE
            // Numbers are one-based and padded to two digits: modelPosition 0 gives "01.", 9 gives
            // "10.", 99 gives "100.".
            val position = if (holder.modelPosition + 1 < 10) {
                "0" + (holder.modelPosition + 1)
            } else {
                "" + (holder.modelPosition + 1)
            }

            binding.tvNumber.text = "$position."
        } else {
            binding.ivImage.visibility = View.VISIBLE
            binding.tvNumber.visibility = View.INVISIBLE
            val imageLoader = binding.ivImage.context.imageLoader
            val request = ImageRequest.Builder(binding.ivImage.context)
                .data(entity.thumbnail)
                .target(binding.ivImage)
                .placeholder(R.drawable.placeholder_song)
                .error(R.drawable.placeholder_song)
                .build()
            imageLoader.enqueue(request)
        }

        if (entity.offline) {
            binding.downloadView.visibility = View.VISIBLE
        } else {
            binding.downloadView.visibility = View.GONE
        }

        holder.itemView.launchOn {
            // Highlight the row while its song is the one playing
            launch {
                // A null song, or one with a different mediaId, takes the reset branch, so only
                // the row matching the current song keeps the highlight colour.
                AppState.stats.currentSong.asFlow().collectLatest { song ->
                    if (entity.mediaId == song?.mediaId) {
                        val color = Color.parseColor("#E928BE")
                        binding.tvTitle.setTextColor(color)
                        binding.tvArtist.setTextColor(color)
                        binding.tvTitle.isSelected = true
                    } else {
                        binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.tvArtist.setTextColor(Color.parseColor("#666666"))
                        binding.tvTitle.isSelected = false
                    }

                }
            }
            launch {
                // Each new download-state value cancels any update still running for the previous
                // one, and the row's entity is passed along with it.
                DownloadManager.downloadStates.collectLatest {
                    binding.downloadView.updateDownloadState(entity, it)
                }

            }
        }
    }
}
