/*
 * Configures the adapter used by LocalSongFragment: stable ids, item_song for SongEntity models,
 * ViewHolderBindAction for binding, and the shared song click listeners.
 */
package app.ui.discover

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.pulsemusicplayer.app.R
import app.media.ext.setSongClickListeners
import app.ui.callbacks.ViewHolderBindAction
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

object SongListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.setHasStableIds(true)
        // Either branch maps SongEntity to item_song; only the pool differs, chosen by whether
        // SongEntity's Java class is an interface.
        if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
            setup.interfacePool[typeOf<SongEntity>()] = { R.layout.item_song }
        } else {
            setup.typePool[typeOf<SongEntity>()] = { R.layout.item_song }
        }
        setup.onBind(ViewHolderBindAction)
        setup.setSongClickListeners()
    }
}
