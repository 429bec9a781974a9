/*
 * Fills an offline song row from its SongEntity: the cover via Coil, the title, the quality label,
 * the artist with the duration, the edit-mode select icon and a red dot. Visibility depends on two
 * fragment states, isEditing and selectedKeys, so rows must be bound again after either one
 * changes. Each bind ends by launching a SongHighlightJob on the item view.
 */
package app.ui.discover

import app.coroutine.launchOn
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemSongOfflineBinding
import com.pulsemusicplayer.app.R
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Lambda
import app.media.ext.formatDuration

/**
 * Binds one offline song row. The view binding is created once per holder, cached in holder.viewBinding and
 * reused on later binds.
 */
class OfflineSongBinder(private val fragment: OfflineSongsFragment) : Lambda<Unit>(1), (com.drake.brv.BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder) {
        val viewBinding = holder.viewBinding
        val binding: ItemSongOfflineBinding?
        if (viewBinding == null) {
            binding = try {
                // bind is found and called by reflection. If it throws, the exception comes
                // wrapped in InvocationTargetException and the row is left unfilled.
                val bound = ItemSongOfflineBinding::class.java.getMethod("bind", View::class.java).invoke(null, holder.itemView)
                val songBinding = bound as? ItemSongOfflineBinding
                holder.viewBinding = songBinding
                songBinding
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            binding = viewBinding as? ItemSongOfflineBinding
        }
        if (binding != null) {
            val model = holder.model as SongEntity
            val ivImage = binding.ivImage
            val thumbnail = model.thumbnail
            val imageLoader = Coil.imageLoader(ivImage.context)
            // The placeholder is shown while the image loads and also stays in place when the
            // thumbnail fails to load.
            imageLoader.enqueue(ImageRequest.Builder(ivImage.context).data(thumbnail).target(ivImage).placeholder(R.drawable.placeholder_song).error(R.drawable.placeholder_song).build())
            binding.tvTitle.text = model.title
            // 0 is View.VISIBLE and 8 is View.GONE, so the select icon takes up space only in edit
            // mode.
            binding.ivSelect.visibility = if (fragment.isEditing) 0 else 8
            binding.ivSelect.isSelected = model.selected
            // 4 is View.INVISIBLE, so the label and the mark swap without moving the layout.
            // Offline songs show the quality label, and other songs show the mark.
            binding.tvQuality.visibility = if (!model.offline) 4 else 0
            binding.ivMark.visibility = if (!model.offline) 0 else 4
            val quality = if (model.hq) holder.context.getString(R.string.quality_high) else holder.context.getString(R.string.quality_standard)
            binding.tvQuality.text = quality
            // A zero duration shows only the artist. Any other value joins the artist and
            // formatDuration's text with a middle dot.
            if (model.duration == 0L) {
                binding.tvArtist.text = model.artistName
            } else {
                binding.tvArtist.text = "${model.artistName}·${model.duration.formatDuration()}"
            }
            val redDot = binding.redDot
            // The red dot shows only for offline songs whose mediaId is in the fragment's
            // selectedKeys.
            redDot.visibility = if (model.offline && fragment.selectedKeys.contains(model.mediaId)) 0 else 8
            val itemView = holder.itemView
            // Every bind launches a new SongHighlightJob with this row's model and binding.
            itemView.launchOn { SongHighlightJob(this, model, binding) }
        }
    }
}
