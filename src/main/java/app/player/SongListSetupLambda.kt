package app.player

import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.mediation.h0_2
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.view.PlayerView
import com.pulsemusicplayer.app.R
import com.drake.brv.BindingAdapter
import app.util.RecyclerSetupHelper
import kotlin.jvm.internal.Lambda

/**
 * Arity 2 matches the two invoke parameters, the adapter and its RecyclerView.
 */
class SongListSetupLambda(private val playerView: PlayerView) : Lambda<Unit>(2),
    (BindingAdapter, RecyclerView) -> Unit {

    override operator fun invoke(
        p1: BindingAdapter,
        p2: RecyclerView
    ) {
        p1.run {
            // Both branches register item_song_title for SongEntity; the helper's result only
            // decides whether holderFactories or itemFactories receives it.
            if (RecyclerSetupHelper.useHolderFactory(p1, "\$this\$setup", p2, "it", SongEntity::class.java)) {
                holderFactories.put(SongEntity::class) { position: Int ->
                    h0_2.b(position, this, "\$this\$null", R.layout.item_song_title)
                }
            } else {
                itemFactories.put(SongEntity::class) { position: Int ->
                    h0_2.b(position, this, "\$this\$null", R.layout.item_song_title)
                }
            }
            titleBinder = SongTitleBinder
            setClickAction(R.id.item_layout_song_title, PlayerAdClickAction(playerView))
        }
    }
}
