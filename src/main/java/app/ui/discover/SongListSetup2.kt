/*
 * Sets up the offline songs adapter with stable ids, a layout object for SongEntity,
 * OfflineSongBinder for binding, and two click handlers tied to the fragment.
 */
package app.ui.discover

import kotlin.reflect.typeOf
import androidx.recyclerview.widget.RecyclerView
import com.obrenia.music.data.bean.SongEntity
import com.pulsemusicplayer.app.R
import com.drake.brv.BindingAdapter
import java.lang.reflect.Modifier

class SongListSetup2(val fragment: OfflineSongsFragment) :
    (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.setHasStableIds(true);
        // SongEntity goes into interfacePool if it is declared as an interface, otherwise into
        // typePool.
        if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
            adapter.interfacePool[typeOf<SongEntity>()] = OfflineSongLayoutProvider()
        } else {
            adapter.typePool[typeOf<SongEntity>()] = OfflineSongLayoutProviderAlt()
        }
        adapter.onBind(OfflineSongBinder(fragment))
        // Taps on the row layout go to SongSelectClickHandler, which also gets the adapter; taps
        // on iv_more go to SongPlayClickHandler.
        adapter.onClick(R.id.item_song_offline_layout,  SongSelectClickHandler(fragment, adapter))
        adapter.onClick(R.id.iv_more,  SongPlayClickHandler(fragment))
    }
}
