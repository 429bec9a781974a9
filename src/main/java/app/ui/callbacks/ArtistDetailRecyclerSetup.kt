/*
 * Configures the artist detail album list: it registers a row layout for SongEntity models, binds
 * rows through OnBindBlock and opens albums through ArtistAlbumClickHandler when item_album_layout
 * is tapped.
 */
package app.ui.callbacks

import kotlin.reflect.typeOf
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.ArtistDetailActivity
import com.pulsemusicplayer.app.R

class ArtistDetailRecyclerSetup(
    val activity: ArtistDetailActivity
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // When RecyclerSetupHelper.isSingleType returns true, AlbumItemLayout goes into the
        // interface pool; otherwise AlbumItemLayoutFactory, which always gives item_album, goes
        // into the type pool.
        if (RecyclerSetupHelper.isSingleType(
                adapter,
                "\$this\$setup",
                recyclerView,
                "it",
                SongEntity::class.java
            )
        ) {
            adapter.interfacePool.put(typeOf<SongEntity>(), AlbumItemLayout())
        } else {
            adapter.typePool.put(typeOf<SongEntity>(), AlbumItemLayoutFactory())
        }
        adapter.onBind(OnBindBlock)
        adapter.onClick(R.id.item_album_layout, ArtistAlbumClickHandler(this.activity))
    }
}
