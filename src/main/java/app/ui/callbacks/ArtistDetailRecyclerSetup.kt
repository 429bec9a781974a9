package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.ArtistDetailActivity
import com.pulsemusicplayer.app.R
import setup.RecyclerSetupHelper

class ArtistDetailRecyclerSetup(
    val activity: ArtistDetailActivity
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // SongEntity rows go into interfaceTypes or classTypes depending on the helper check. Both
        // branches map them to an album item layout.
        if (RecyclerSetupHelper.isSingleType(
                adapter,
                "\$this\$setup",
                recyclerView,
                "it",
                SongEntity::class.java
            )
        ) {
            adapter.interfaceTypes.put(SongEntity::class, AlbumItemLayout())
        } else {
            adapter.classTypes.put(SongEntity::class, AlbumItemLayoutFactory())
        }
        adapter.setOnBind(OnBindBlock)
        adapter.bindClick(R.id.item_album_layout, ArtistAlbumClickHandler(this.activity))
    }
}
