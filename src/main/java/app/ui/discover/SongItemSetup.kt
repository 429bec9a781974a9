/*
 * Configures a song list adapter with stable ids, the item_song layout for SongEntity models,
 * SongItemBinder for binding, and click actions for the row, the download view and the more
 * button.
 */
package app.ui.discover

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

object SongItemSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.setHasStableIds(true)
        // SongEntity goes into the interface pool if its Java class is an interface, otherwise
        // into the type pool; both give item_song.
        if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
            setup.interfacePool[typeOf<SongEntity>()] = { R.layout.item_song }
        } else {
            setup.typePool[typeOf<SongEntity>()] = SongItemLayout
        }
        setup.onBind(SongItemBinder)
        // The row click handler is built with the adapter itself.
        setup.onClick(R.id.item_song_layout, SearchResultLogClick(setup))
        setup.onClick(R.id.downloadView, DownloadLogAction)
        setup.onClick(R.id.iv_more, SongMenuAction)
    }
}
