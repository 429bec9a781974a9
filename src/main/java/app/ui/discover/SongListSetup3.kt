/*
 * Sets up a song list adapter: stable ids, SongEntity mapped to SongItemLayoutResolver, AdBinder
 * as the bind callback, and the shared song click listeners from setSongClickListeners.
 */
package app.ui.discover

import androidx.recyclerview.widget.RecyclerView
import app.media.ext.setSongClickListeners
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

object SongListSetup3 : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Stable ids let RecyclerView match items across data changes by id rather than by
        // position.
        adapter.setHasStableIds(true)
        // interface models are registered separately from concrete model classes
        if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
            adapter.interfacePool[typeOf<SongEntity>()] = SongItemLayoutResolver()
        } else {
            adapter.typePool[typeOf<SongEntity>()] = SongItemLayoutResolver()
        }
        adapter.onBind(AdBinder)
        // Click listeners are added last, after the type mapping and bind callback are set.
        adapter.setSongClickListeners()
    }
}
