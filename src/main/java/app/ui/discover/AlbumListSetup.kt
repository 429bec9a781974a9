/*
 * Configures the search-album song list adapter. It maps SongEntity models to the
 * item_album_layout row and sends clicks on that row to a handler built with the fragment.
 */
package app.ui.discover

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.reflect.typeOf

/**
 * 配置专辑歌曲列表的条目类型、绑定与点击。
 */
class AlbumListSetup(private val fragment: SearchAlbumFragment) : Lambda<Unit>(2),
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, view: RecyclerView) {
        setup.l = AlbumHolderBinder
        // BRV keeps interface model types in a pool separate from concrete classes, so this check
        // picks the pool; both branches register the same layout.
        if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
            setup.interfacePool[typeOf<SongEntity>()] = { R.layout.item_album_layout }
        } else {
            setup.typePool[typeOf<SongEntity>()] = { R.layout.item_album_layout }
        }
        setup.l(AlbumItemBinder())
        setup.onClick(R.id.item_album_layout, AlbumItemClickHandler(fragment))
    }
}
