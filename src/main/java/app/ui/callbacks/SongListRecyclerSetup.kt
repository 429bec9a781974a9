/*
 * Shared setup for plain song lists: it enables stable ids, registers a SongEntity row layout,
 * binds rows through ItemBindHandler and attaches the common song click listeners.
 */
package app.ui.callbacks

import kotlin.reflect.typeOf
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import java.lang.reflect.Modifier
import app.media.ext.setSongClickListeners

object SongListRecyclerSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // This must run before the adapter is attached, since stable ids cannot change once
        // observers exist.
        adapter.setHasStableIds(true)
        if (Modifier.isInterface((SongEntity::class.java).getModifiers())) {
            adapter.interfacePool.put(typeOf<SongEntity>(), SongItemLayout())
        } else {
            adapter.typePool.put(typeOf<SongEntity>(), SongItemLayoutFactory())
        }
        adapter.onBind(ItemBindHandler)
        adapter.setSongClickListeners()
    }
}
