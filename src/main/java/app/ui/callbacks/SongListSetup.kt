/*
 * Configures a song list adapter the same way AlbumDetailSetup does, but with its own SongEntity
 * layout factories, the shared ViewHolderBindAction binder and the click listeners added by
 * setSongClickListeners. Stable ids are enabled before anything else.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.media.ext.setSongClickListeners
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

object SongListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(bindingAdapter: BindingAdapter, recyclerView: RecyclerView) {
        bindingAdapter.setHasStableIds(true)

        // Register the song layout, keyed as an interface type or a class type
        if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
            val key = typeOf<SongEntity>()
            bindingAdapter.interfacePool[key] = SongItemLayoutFactory2()
        } else {
            val key = typeOf<SongEntity>()
            bindingAdapter.typePool[key] = SongItemLayoutFactoryAlt()
        }

        bindingAdapter.onBind(ViewHolderBindAction)
        bindingAdapter.setSongClickListeners()
    }
}
