/*
 * Starts playback on a row click, passing the clicked model position and the adapter's models that
 * are songs; nothing happens when the adapter has no models.
 */
package app.ui.callbacks

import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import kotlin.jvm.internal.Lambda
import app.startup.AppState

class PlaylistSongClickHandler(
    @JvmField val adapter: BindingAdapter,
) : Lambda<Unit>(2), Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        adapter.models?.let { songs ->
            AppState.stats.play(holder.modelPosition, songs.mapNotNull { it as? SongEntity }, true)
        }
    }
}
