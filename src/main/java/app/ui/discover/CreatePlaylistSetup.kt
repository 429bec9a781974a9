/*
 * Configures the library's playlist adapter: layouts for custom albums and the create-playlist
 * footer, one bind callback, three click targets, then a footer item. Each model type goes to
 * interfacePool if it is declared as an interface, and to typePool otherwise.
 */
package app.ui.discover

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.CreatePlaylistFooter
import com.obrenia.music.data.bean.CustomAlbum
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class CreatePlaylistSetup(private val fragment: LibraryFragment) :
    Function2<BindingAdapter, RecyclerView, Unit> {

    override fun invoke(
        bindingAdapter: BindingAdapter,
        recyclerView: RecyclerView,
    ) {
        // Must run before the adapter has observers, since RecyclerView rejects this change
        // afterwards.
        bindingAdapter.setHasStableIds(true)

        if (Modifier.isInterface(CustomAlbum::class.java.modifiers)) {
            bindingAdapter.interfacePool.put(typeOf<CustomAlbum>(), CustomAlbumInflater())
        } else {
            bindingAdapter.typePool.put(typeOf<CustomAlbum>(), CustomAlbumLayout)
        }
        if (Modifier.isInterface(CreatePlaylistFooter::class.java.modifiers)) {
            bindingAdapter.interfacePool.put(typeOf<CreatePlaylistFooter>(), CreatePlaylistLayout)
        } else {
            bindingAdapter.typePool.put(typeOf<CreatePlaylistFooter>(), CreatePlaylistItemFactory())
        }

        bindingAdapter.onBind(CustomAlbumOnBind(fragment))

        bindingAdapter.onClick(R.id.item_add_list_layout, block = CreateListClickLogger)
        bindingAdapter.onClick(R.id.item_custom_album, block = AlbumOpenAction)
        bindingAdapter.onClick(R.id.iv_more, block = AlbumAddAction)

        // The footer is a model like any other, so it relies on the CreatePlaylistFooter entry
        // registered above for its layout.
        bindingAdapter.addFooter(CreatePlaylistFooter())
    }
}
