package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.LikedListActivity
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier

class LikedListRecyclerSetup(
    val activity: LikedListActivity
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Stable ids must be set before the adapter has observers, or RecyclerView.Adapter throws
        // IllegalStateException.
        adapter.setHasStableIds(true)
        // Interface types and class types are kept in separate maps, and this reflective check
        // picks which one receives SongEntity.
        if (Modifier.isInterface((SongEntity::class.java).getModifiers())) {
            adapter.interfaceTypes.put(SongEntity::class, SongEditItemLayout())
        } else {
            adapter.classTypes.put(SongEntity::class, SongEditItemLayoutFactory())
        }
        adapter.binder = LikedSongBinder(this.activity)
        adapter.bindClick(
            R.id.item_song_edit_layout,
            LikedSongClickHandler(
                this.activity,
                adapter
            )
        )
        adapter.bindClick(R.id.downloadView, LikedClickHandler(this.activity))
        adapter.bindClick(R.id.iv_more, LikedSongClickHandler2(this.activity))
    }
}
