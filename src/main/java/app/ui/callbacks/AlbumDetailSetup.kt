/*
 * Configures the album detail song list's BindingAdapter. It turns on stable ids, registers a
 * layout factory for SongEntity rows, then wires one bind callback and three click handlers keyed
 * by view id. It is passed as a (BindingAdapter, RecyclerView) function, and its RecyclerView
 * argument is unused.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.AlbumDetailActivity
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class AlbumDetailSetup(private val activity: AlbumDetailActivity) :
    (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(bindingAdapter: BindingAdapter, recyclerView: RecyclerView) {
        bindingAdapter.setHasStableIds(true)

        // Register the song layout, keyed as an interface type or a class type
        if (Modifier.isInterface(SongEntity::class.java.modifiers)) {
            bindingAdapter.interfacePool[typeOf<SongEntity>()] = SongEditLayoutBuilder()
        } else {
            bindingAdapter.typePool[typeOf<SongEntity>()] = SongEditLayoutFactory()
        }

        bindingAdapter.onBind(AlbumSongBinder(activity))
        // Only this handler receives the adapter itself; the other two handlers are shared objects
        // built without it.
        bindingAdapter.onClick(R.id.item_song_edit_layout, PlaylistSongClickHandler(bindingAdapter))
        bindingAdapter.onClick(R.id.downloadView, SongClickHandler)
        bindingAdapter.onClick(R.id.iv_more, SongItemClickAction)
    }
}
