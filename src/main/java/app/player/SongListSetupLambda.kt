/*
 * Configures a BindingAdapter for a song list. SongEntity items use item_song_title and bind
 * through songTitleBinder, and taps on item_layout_song_title run PlayerAdClickAction for this
 * player. The second argument, the RecyclerView, is unused.
 */
package app.player

import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.typeOf
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.view.PlayerView
import com.pulsemusicplayer.app.R
import com.drake.brv.BindingAdapter
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda

class SongListSetupLambda(private val playerView: PlayerView) : Lambda<Unit>(2),
    (BindingAdapter, RecyclerView) -> Unit {

    override operator fun invoke(
        p1: BindingAdapter,
        p2: RecyclerView
    ) {
        p1.run {
            // Interface types go to interfacePool and classes to typePool; every position gets the
            // same layout.
            if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
                interfacePool.put(typeOf<SongEntity>()) { position: Int ->
                    R.layout.item_song_title
                }
            } else {
                typePool.put(typeOf<SongEntity>()) { position: Int ->
                    R.layout.item_song_title
                }
            }
            onBind(songTitleBinder)
            onClick(R.id.item_layout_song_title, block = PlayerAdClickAction(playerView))
        }
    }
}
