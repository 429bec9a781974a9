/*
 * Sets up a BRV adapter for offline song rows of a LocalListFragment: stable ids, the SongEntity
 * row layout, a binder, a row click handler and a handler for the more button.
 */
package app.ui.discover

import kotlin.reflect.typeOf
import androidx.recyclerview.widget.RecyclerView
import com.obrenia.music.data.bean.SongEntity
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda

internal class OfflineListSetup(
    private val adapter: LocalListFragment

) : Lambda<Unit>(2), Function2<com.drake.brv.BindingAdapter, RecyclerView, Unit> {

    public override fun invoke(bindingAdapter: com.drake.brv.BindingAdapter, recyclerView: RecyclerView) {
        // RecyclerView.Adapter rejects a change of stable ids once observers are registered, so
        // this has to run during setup.
        bindingAdapter.setHasStableIds(true)
        if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
            bindingAdapter.interfacePool[typeOf<SongEntity>()] = SongOfflineLayoutLambda()
        } else {
            bindingAdapter.typePool[typeOf<SongEntity>()] = OfflineSongLayout
        }
        bindingAdapter.onBind(SongOfflineBinder2(adapter))
        bindingAdapter.onClick(
            R.id.item_song_offline_layout,
            SongClickHandler(adapter, bindingAdapter)
        )
        bindingAdapter.onClick(R.id.iv_more, SongSelectHandler(adapter))
    }

}
