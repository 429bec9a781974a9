/*
 * Configures the offline download list adapter: stable ids, the offline song layout for SongEntity
 * models, SongOfflineBinder for binding, and click handlers for the row and its more button.
 */
package app.ui.discover

import androidx.recyclerview.widget.RecyclerView
import com.obrenia.music.data.bean.SongEntity
import com.pulsemusicplayer.app.R
import com.drake.brv.BindingAdapter
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class SongSetupLambda(val owner: OfflineDownloadFragment) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.setHasStableIds(true)
        // Both branches register the same layout resolver. The check only decides whether it goes
        // in the interface pool or the type pool.
        if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
            adapter.interfacePool.put(typeOf<SongEntity>(), OfflineLayoutLambda())
        } else {
            adapter.typePool.put(typeOf<SongEntity>(), OfflineLayoutLambda())
        }
        adapter.onBind(SongOfflineBinder(owner))
        adapter.onClick(R.id.item_song_offline_layout, SongItemClick(owner, adapter))
        adapter.onClick(R.id.iv_more, SongPlayClick(owner))
    }
}
