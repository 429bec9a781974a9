/*
 * Binds a home-feed row that may be either an album row or a song row. It first tries
 * ItemAlbumRecyBinding, then ItemSongRecyHomeBinding, and stores whichever binding was created in
 * the holder's viewBinding so later binds reuse it.
 */
package app.ui.callbacks

import android.view.View
import com.obrenia.music.data.bean.AlbumModel
import com.obrenia.music.data.bean.SongModel
import com.obrenia.music.databinding.ItemAlbumRecyBinding
import com.obrenia.music.databinding.ItemSongRecyHomeBinding
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException
import com.drake.brv.utils.models

class HomeItemBindLambda : Function1<BindingAdapter.BindingViewHolder, Unit> {

    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        // Reuse the cached binding, or bind the item view reflectively the first time
        val current = p1.viewBinding
        val albumBinding = if (current == null) {
            try {
                val bound = ItemAlbumRecyBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, p1.itemView) as? ItemAlbumRecyBinding
                p1.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            current as? ItemAlbumRecyBinding
        }
        albumBinding?.apply {
            // Hard cast: a row that binds as an album must hold an AlbumModel, or this throws.
            val albumModel = p1.model as AlbumModel
            tvTitle.text = albumModel.title
            recyAlbum.models = albumModel.list
            // The album type rides on the nested list's tag.
            recyAlbum.tag = albumModel.albumType
        }

        // Read again because the album pass may have just stored a binding; if it did, the cast
        // below gives null and the song branch is skipped, so only one branch fills a row.
        val currentSong = p1.viewBinding
        val songBinding = if (currentSong == null) {
            try {
                val bound = ItemSongRecyHomeBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, p1.itemView) as? ItemSongRecyHomeBinding
                p1.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            currentSong as? ItemSongRecyHomeBinding
        }
        songBinding?.apply {
            // Hard cast: a row that binds as a song must hold a SongModel.
            val songModel = p1.model as SongModel
            recySong.models = songModel.list
            tvTitle.text = songModel.title
        }
    }
}
