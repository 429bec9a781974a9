/*
 * Binds one offline song row for LocalListFragment. It reuses or creates the row's
 * ItemSongOfflineBinding, loads the thumbnail with Coil, and fills in title, artist and duration.
 * It shows the selection marker only in edit mode, then starts SongHighlightCoroutine2 through
 * launchOn on the item view.
 */
package app.ui.discover

import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.coroutine.launchOn
import app.image.ImageLoaderHelper
import coil.request.ImageRequest
import app.media.ext.formatDuration
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemSongOfflineBinding
import com.pulsemusicplayer.app.R
import java.lang.reflect.InvocationTargetException

class SongOfflineBinder2(private val adapter: LocalListFragment) : (BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingViewHolder) {
        // the binding is created once through the generated static bind(View) and cached on the holder
        val cached = holder.viewBinding
        // On first bind, the static bind(View) method is found by reflection and the result is
        // cached on the holder, so later binds skip reflection.
        val binding = if (cached == null) {
            try {
                val bound = ItemSongOfflineBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemSongOfflineBinding
                holder.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                // Only InvocationTargetException is caught. The binding stays null and the row is
                // left unbound.
                null
            }
        } else {
            // A cached binding of another type becomes null, so the method returns without
            // touching the row.
            cached as? ItemSongOfflineBinding
        }
        if (binding == null) return

        val entity = holder.
        getModel<SongEntity>()

        val ivImage: ImageFilterView = binding.ivImage
        val thumbnail = entity.thumbnail
        val imageLoader = ImageLoaderHelper.imageLoader(ivImage.context)
        val requestBuilder = ImageRequest.Builder(ivImage.context)
        requestBuilder.data(thumbnail)
        requestBuilder.target(ivImage)
        // The same drawable is used as placeholder and error image, so a failed load looks the
        // same as one still loading.
        requestBuilder.placeholder(R.drawable.placeholder_song)
        requestBuilder.error(R.drawable.placeholder_song)
        // The request is queued and runs asynchronously. The result goes to ivImage through the
        // target set above.
        imageLoader.enqueue(requestBuilder.build())

        binding.ivMark.visibility = View.VISIBLE
        binding.tvTitle.text = entity.title
        // The selection marker is visible only in edit mode.
        binding.ivSelect.visibility = if (adapter.isEditMode) View.VISIBLE else View.GONE
        // Its selected state follows entity.selected even while it is hidden, so it is correct
        // when edit mode turns on.
        binding.ivSelect.setSelected(entity.selected)

        // A duration of 0 shows only the artist. Otherwise the text is the artist, a middle dot,
        // then formatDuration's result.
        if (entity.duration != 0L) {
            binding.tvArtist.text = "${entity.artistName}·${
                formatDuration(
                    entity.duration
                )
            }"
        } else {
            binding.tvArtist.text = entity.artistName
        }

        // The highlight coroutine gets the entity and this binding and is started through launchOn
        // on the item view.
        holder.itemView.launchOn { SongHighlightCoroutine2(this, entity, binding) }
    }
}
