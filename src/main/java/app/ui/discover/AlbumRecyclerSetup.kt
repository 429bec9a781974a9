/*
 * Configures a BRV binding adapter for album rows of SongEntity models. It registers the row
 * layout, binds each holder through ItemBindLambda and sends clicks on item_album_layout to
 * AlbumClickHandler with the binding and fragment.
 */
package app.ui.discover

import androidx.recyclerview.widget.RecyclerView
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemAlbumRecyBinding
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda

internal class AlbumRecyclerSetup(
    private val binding: ItemAlbumRecyBinding,
    private val fragment: DiscoverFragment
) : Lambda<Unit>(2), Function2<com.drake.brv.BindingAdapter, RecyclerView, Unit> {

    override fun invoke(
        bindingAdapter: com.drake.brv.BindingAdapter,
        recyclerView: RecyclerView
    ) {
        // SongEntity goes into interfacePool when it is an interface type and into typePool
        // otherwise, so only one pool receives it.
        if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
            bindingAdapter.interfacePool.put(SongEntity::class, AlbumItemLayout)
        } else {
            bindingAdapter.typePool.put(SongEntity::class, AlbumItemBinder())
        }
        bindingAdapter.onBind(ItemBindLambda)
        bindingAdapter.onClick(
            R.id.item_album_layout,
            AlbumClickHandler(binding, fragment))
    }

}
