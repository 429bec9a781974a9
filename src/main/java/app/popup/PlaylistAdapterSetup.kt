/*
 * Sets up a BindingAdapter for the save-to-playlist list. It registers item handlers for
 * LikeAlbum, CustomAlbum and the CreatePlaylistFooter row, then attaches click actions to three
 * item view ids, passing the SaveToPlaylistDialog to the custom-album and like-album actions, and
 * appends a create-playlist footer.
 */
package app.popup

import androidx.recyclerview.widget.RecyclerView
import com.obrenia.music.data.bean.CreatePlaylistFooter
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.bean.LikeAlbum
import com.pulsemusicplayer.app.R
import com.drake.brv.BindingAdapter
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

/**
 * Written as a Function2 so it can be passed where a (BindingAdapter, RecyclerView) -> Unit setup
 * block is expected. The RecyclerView argument is not used.
 */
class PlaylistAdapterSetup(private val listener: SaveToPlaylistDialog) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(p1: BindingAdapter, p2: RecyclerView) {
        val item = p1
        item.run {
            // Interface types are registered in the interface pool, other types in the type pool
            if (Modifier.isInterface(LikeAlbum::class.java.modifiers)) {
                q[typeOf<LikeAlbum>()] = LikeAlbumLayoutProvider()
            } else {
                p[typeOf<LikeAlbum>()] = LikeAlbumItemProvider()
            }
            if (Modifier.isInterface(CustomAlbum::class.java.modifiers)) {
                q[typeOf<CustomAlbum>()] = CustomAlbumLayoutProvider()
            } else {
                p[typeOf<CustomAlbum>()] = CustomAlbumItemProvider()
            }
            if (Modifier.isInterface(CreatePlaylistFooter::class.java.modifiers)) {
                q[typeOf<CreatePlaylistFooter>()] = CreatePlaylistFooterBinder()
            } else {
                p[typeOf<CreatePlaylistFooter>()] = CreatePlaylistFooterLayout()
            }
            l(AlbumItemBinder)

            m(R.id.item_add_list_layout, CreateListClickAction)
            m(R.id.item_custom_album, SavePlaylistClickAction(listener))
            m(R.id.item_like_album, SaveToAlbumAction(listener))
            // Each call to invoke appends one new footer item.
            this.addFooter(CreatePlaylistFooter())
        }
    }
}

/**
 * Returns the create-playlist row layout no matter which item or position is passed.
 */
class CreatePlaylistFooterLayout : Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return R.layout.item_create_playlist
    }
}
