/*
 * Configures the liked songs list: stable ids, an edit-style row layout for SongEntity, row
 * binding through LikedSongBinder, and separate click handlers for the row, its download view and
 * its more icon.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.LikedListActivity
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class LikedListRecyclerSetup(
    val activity: LikedListActivity
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // RecyclerView.Adapter refuses to change stable ids once observers are registered, so this
        // must run before the adapter is attached.
        adapter.setHasStableIds(true)
        if (Modifier.isInterface((SongEntity::class.java).getModifiers())) {
            adapter.interfacePool.put(typeOf<SongEntity>(), SongEditLayoutProvider())
        } else {
            adapter.typePool.put(typeOf<SongEntity>(), SongEditItemLayoutFactory())
        }
        adapter.onBind(LikedSongBinder(this.activity))
        adapter.onClick(
            R.id.item_song_edit_layout,
            LikedSongClickHandler(
                this.activity,
                adapter
            )
        )
        adapter.onClick(R.id.downloadView, LikedClickHandler(this.activity))
        adapter.onClick(R.id.iv_more, LikedSongClickHandler2(this.activity))
    }
}
