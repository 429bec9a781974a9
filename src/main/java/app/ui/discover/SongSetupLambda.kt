package app.ui.discover

import androidx.recyclerview.widget.RecyclerView
import com.obrenia.music.data.bean.SongEntity
import com.pulsemusicplayer.app.R
import com.drake.brv.BindingAdapter
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class SongSetupLambda(val owner: OfflineSongsFragment) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // With stable ids, RecyclerView keeps item views across updates, so the adapter must
        // supply consistent ids.
        adapter.setHasStableIds(true)
        if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
            adapter.q.put(typeOf<SongEntity>(), SongOfflineBinder2())
        } else {
            adapter.p.put(typeOf<SongEntity>(), OfflineLayoutLambda())
        }
        adapter.m = SongOfflineBinder(owner)
        // Taps on the whole row and on iv_more get separate handlers.
        adapter.m(R.id.item_song_offline_layout, SongItemClick(owner, adapter))
        adapter.m(R.id.iv_more, SongPlayClick(owner))
    }
}
