/*
 * Given a local album row, opens the song list activity, passing the album's songs and title under
 * one extra.
 */
package app.ui.discover

import android.content.Context
import android.content.Intent
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.LocalAlbumModel
import com.obrenia.music.data.bean.LocalSongList
import com.obrenia.music.ui.activity.SongListActivity
import kotlin.jvm.internal.Lambda

/**
 * Opens the song list screen for the selected local album.
 */
class SongAlbumClickHandler(private val fragment: LocalAlbumFragment) : Lambda<Unit>(2), Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(item: BindingAdapter.BindingViewHolder, position: Int) {
        val album = item.model as LocalAlbumModel
        // requireContext throws IllegalStateException when the fragment is detached, so this must
        // run while it is attached.
        val context: Context = fragment.requireContext()
        val intent = Intent(context, SongListActivity::class.java)
        intent.putExtra("local", LocalSongList(album.list, album.title))
        context.startActivity(intent)
    }
}
