/*
 * Configures the home screen's recent-albums adapter: layouts for custom albums and the import
 * footer, a bind callback built on the fragment, and click handlers for album rows and the import
 * footer.
 */
package app.ui.discover

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.bean.HomeRecentFooter
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class HomeRecentSetup(private val fragment: DiscoverFragment) :
    Function2<BindingAdapter, RecyclerView, Unit> {

    override fun invoke(
        bindingAdapter: BindingAdapter,
        recyclerView: RecyclerView,
    ) {
        // Needs to run before the adapter has observers; RecyclerView throws if stable ids are
        // changed later.
        bindingAdapter.setHasStableIds(true)

        // CustomAlbum maps to HomeRecentInflater when declared as an interface, else to
        // RecentHomeLayout in typePool; the footer type below is chosen the same way.
        if (Modifier.isInterface(CustomAlbum::class.java.modifiers)) {
            bindingAdapter.interfacePool.put(typeOf<CustomAlbum>(), HomeRecentInflater())
        } else {
            bindingAdapter.typePool.put(typeOf<CustomAlbum>(), RecentHomeLayout)
        }

        if (Modifier.isInterface(HomeRecentFooter::class.java.modifiers)) {
            bindingAdapter.interfacePool.put(typeOf<HomeRecentFooter>(), ImportFooterLayout)
        } else {
            bindingAdapter.typePool.put(typeOf<HomeRecentFooter>(), ImportFooterItemFactory())
        }

        bindingAdapter.onBind(RecentAlbumBinder(fragment))

        bindingAdapter.onClick(R.id.item_home_recent_layout, AlbumClickHandler2(fragment))
        bindingAdapter.onClick(R.id.item_footer_import_layout, DiscoveryImportAction(fragment))
    }
}
