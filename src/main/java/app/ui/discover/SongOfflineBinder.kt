/*
 * Binds one row of the offline download list from its SongEntity. It gets or caches the
 * ItemSongOfflineBinding, loads the thumbnail, and fills in the title, the edit-mode checkbox, the
 * quality label, the artist with duration and the red dot. It ends by launching bindOfflineSong on
 * the row view with the same entity and binding.
 */
package app.ui.discover

import android.view.View
import androidx.core.view.isVisible
import app.coroutine.launchOn
import app.media.ext.formatDuration
import coil.load
import com.pulsemusicplayer.app.R
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemSongOfflineBinding
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException

class SongOfflineBinder(val fragment: OfflineDownloadFragment) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Reuse the holder's cached binding, or create it through the generated bind(View)
        val cached = holder.viewBinding
        val binding = if (cached == null) {
            try {
                val bound = ItemSongOfflineBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemSongOfflineBinding
                holder.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            cached as? ItemSongOfflineBinding
        }
        if (binding != null) {
            val entity = holder.model as SongEntity
            // The same placeholder shows while the image loads and stays when the load fails.
            binding.ivImage.load(entity.thumbnail) {
                placeholder(R.drawable.placeholder_song)
                error(R.drawable.placeholder_song)
            }
            binding.tvTitle.text = entity.title
            binding.ivSelect.isVisible = fragment.isEditMode
            binding.ivSelect.isSelected = entity.selected
            binding.tvQuality.visibility = View.VISIBLE
            val label = if (entity.hq) R.string.quality_high else R.string.quality_standard
            val string = holder.context.getString(label)
            binding.tvQuality.text = string
            // A zero duration shows only the artist name; any other value appends a middle dot and
            // the formatted duration.
            if (entity.duration == 0L) {
                binding.tvArtist.text = entity.artistName
            } else {
                binding.tvArtist.text = entity.artistName.toString() + "·" + entity.duration.formatDuration()
            }
            // SongItemClick hides this dot on a tap outside edit mode, but a later rebind shows it
            // again while the mediaId stays in selectedKeys.
            binding.redDot.isVisible = fragment.selectedKeys.contains(entity.mediaId)
            // Launched on every bind, after all synchronous fields are set.
            holder.itemView.launchOn { bindOfflineSong(this, entity, binding) }
        }
    }
}
