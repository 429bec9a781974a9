/*
 * Sets up a song list adapter with stable ids, a layout entry for SongEntity models, the
 * ItemBindFunction bind callback and the shared song click listeners.
 */
package app.ui.discover

import androidx.recyclerview.widget.RecyclerView
import com.obrenia.music.data.bean.SongEntity
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.reflect.typeOf
import app.media.ext.setSongClickListeners

object SongAdapterSetup : Lambda<Unit>(2), (com.drake.brv.BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: com.drake.brv.BindingAdapter, recyclerView: RecyclerView) {
        adapter.setHasStableIds(true)
        // SongEntity goes into interfacePool if it is an interface and into typePool otherwise.
        // Each pool gets its own layout binder.
        if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
            adapter.interfacePool.put(typeOf<SongEntity>(), SongItemLayoutBinder())
        } else {
            adapter.typePool.put(typeOf<SongEntity>(), SongItemModelBinder())
        }

        adapter.onBind(ItemBindFunction)
        // Click listeners are added after the type and bind setup, on the same adapter.
        adapter.setSongClickListeners()
    }
}
