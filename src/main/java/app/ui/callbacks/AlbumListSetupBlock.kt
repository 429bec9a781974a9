/*
 * Sets up the album list adapter. It registers create and bind callbacks, maps SongEntity models
 * to an item layout, and sends clicks on item_album_layout to AlbumListClickHandler, which is
 * given the activity.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.AlbumListActivity
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class AlbumListSetupBlock(val activity: AlbumListActivity) :
    Function2<com.drake.brv.BindingAdapter, RecyclerView, Unit> {

    override fun invoke(adapter: com.drake.brv.BindingAdapter, receiver: RecyclerView) {
        adapter.onCreate(AlbumItemBinder2)
        // Interface types are registered in a separate pool from concrete types
        if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
            adapter.interfacePool[typeOf<SongEntity>()] = AlbumItemSetup()
        } else {
            adapter.typePool[typeOf<SongEntity>()] = { albumItemBinder(it) as Int }
        }
        adapter.onBind(AlbumBindSetup)
        adapter.onClick(R.id.item_album_layout, AlbumListClickHandler(activity))
    }
}
