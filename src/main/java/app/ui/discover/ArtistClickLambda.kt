/*
 * Opens the song list screen for a tapped local artist, using the owning fragment's context. The
 * holder's model must be a LocalArtistModel, or the cast throws.
 */
package app.ui.discover

import android.content.Intent
import com.obrenia.music.data.bean.LocalArtistModel
import com.obrenia.music.data.bean.LocalSongList
import com.obrenia.music.ui.activity.SongListActivity
import com.drake.brv.BindingAdapter

class ArtistClickLambda(val owner: LocalArtistFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val localArtistModel = holder.model as LocalArtistModel
        owner.requireContext().run {
            startActivity(
                Intent(
                    this,
                    SongListActivity::class.java
                ).apply {
                    // The artist's songs and title are wrapped in a LocalSongList under the
                    // "local" extra, which SongListActivity reads.
                    putExtra(
                        "local",
                        LocalSongList(localArtistModel.list, localArtistModel.title)
                    )
                }
            )
        }
    }
}
