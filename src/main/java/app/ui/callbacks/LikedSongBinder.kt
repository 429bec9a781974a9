/*
 * Binds a liked-song row: it gets an ItemSongEditBinding, fills it from the row's SongEntity and
 * the activity's editMode and tags, then starts bindLikedSong in a scope tied to the item view.
 * rowScopes remembers that scope for each view, so when a recycled view is bound again, the
 * previous item's job is cancelled first.
 */
package app.ui.callbacks

import android.view.View
import coil.load
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemSongEditBinding
import com.obrenia.music.ui.activity.LikedListActivity
import com.pulsemusicplayer.app.R
import com.drake.net.utils.scopeNetLife
import app.media.ext.ViewUtils
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.WeakHashMap

class LikedSongBinder(private val activity: LikedListActivity) :
    Lambda<Unit>(1), Function1<BindingAdapter.BindingViewHolder, Unit> {

    private val rowScopes = WeakHashMap<View, CoroutineScope>()

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Reuse the cached binding or bind the item view once
        val viewBinding = holder.viewBinding
        val b = if (viewBinding == null) {
            try {
                // Calls the binding class's static bind on the item view and caches the result on
                // the holder; if bind itself throws, the row is left unbound.
                val bound = ItemSongEditBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemSongEditBinding
                holder.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            viewBinding as? ItemSongEditBinding
        }
        if (b == null) return
        val item = holder.getModel<SongEntity>()
        b.ivImage.load(item.thumbnail) {
            placeholder(R.drawable.placeholder_song)
            error(R.drawable.placeholder_song)
        }
        b.tvTitle.text = item.title
        b.ivSelect.visibility = if (activity.editMode) View.VISIBLE else View.GONE
        b.ivSelect.isSelected = item.selected
        b.downloadView.visibility = if (item.offline) View.VISIBLE else View.GONE
        b.redDot.visibility = if (activity.tags.contains(item.mediaId)) View.VISIBLE else View.GONE
        // A duration of 0 shows only the artist; otherwise the formatted duration is appended
        // after a middle dot.
        b.tvArtist.text = if (item.duration == 0L) item.artistName else "${item.artistName}·${
            ViewUtils.formatDuration(item.duration)
        }"
        // Weak keys let a discarded view drop its entry without explicit cleanup.
        rowScopes.remove(holder.itemView)?.cancel()
        rowScopes[holder.itemView] = holder.itemView.scopeNetLife { bindLikedSong(item, b) }
    }
}
