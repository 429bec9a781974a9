/*
 * Sets up a BindingAdapter for the home list. It turns on stable ids, registers layouts for
 * SongEntity and NavModel, and attaches the shared binder, the song click listeners and a
 * close-button handler.
 */
package app.ui.discover

import androidx.recyclerview.widget.RecyclerView
import app.media.ext.setSongClickListeners
import com.obrenia.music.data.bean.NavModel
import com.obrenia.music.data.bean.SongEntity
import com.pulsemusicplayer.app.R
import com.drake.brv.BindingAdapter
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

object HomeListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.setHasStableIds(true);
        // Each model class goes into interfacePool when it is declared as an interface and into
        // typePool otherwise, with a different layout object in each branch.
        if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
            adapter.interfacePool.put(typeOf<SongEntity>(), SongItemLayoutBinder2())
        } else {
            adapter.typePool.put(typeOf<SongEntity>(), SongLayoutProvider())
        }
        if (Modifier.isInterface(NavModel::class.java.modifiers)) {
            adapter.interfacePool.put(typeOf<NavModel>(), NavLayoutProvider())
        } else {
            adapter.typePool.put(typeOf<NavModel>(), NavItemLayout())
        }
        adapter.onBind(DelegateBinder);
        adapter.setSongClickListeners();
        // Taps on the ad_close view go to a SongRemoveClickHandler that holds this same adapter.
        adapter.onClick(R.id.ad_close,  SongRemoveClickHandler(adapter));
    }
}
