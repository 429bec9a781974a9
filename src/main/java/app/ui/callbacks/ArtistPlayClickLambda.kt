/*
 * Starts playback from the tapped row of the artist detail screen, preferring the activity's own
 * song list and otherwise using the SongEntity models held by the adapter.
 */
package app.ui.callbacks

import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.ArtistDetailActivity
import com.drake.brv.BindingAdapter
import app.startup.AppState

class ArtistPlayClickLambda(
    private val activity: ArtistDetailActivity,
    private val adapter: BindingAdapter
) :
    Function2<BindingAdapter.BindingViewHolder, Number, Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Number) {
        if (activity.items.isNotEmpty()) {
            AppState.stats.play(p1.modelPosition, activity.items, true)
        } else adapter.models
            ?.filterIsInstance<SongEntity>()?.let { models ->
                AppState.stats.play(
                    p1.modelPosition,
                    models,
                    true
                )
            }
    }
}
