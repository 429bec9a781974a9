package app.ui.discover

import android.content.Intent
import com.obrenia.music.data.bean.LocalArtistModel
import com.obrenia.music.data.bean.LocalSongList
import com.obrenia.music.ui.activity.SongListActivity
import app.recycler.c_2

class ArtistClickLambda(val owner: LocalArtistFragment) : (c_2.a_2, Int) -> Unit {
    override fun invoke(holder: c_2.a_2, position: Int) {
        // Opens the artist's songs as a local list titled with the artist name. The model must be
        // a LocalArtistModel.
        val localArtistModel = holder.d() as LocalArtistModel
        owner.requireContext().run {
            startActivity(
                Intent(
                    this,
                    SongListActivity::class.java
                ).apply {
                    putExtra(
                        "local",
                        LocalSongList(localArtistModel.list, localArtistModel.title)
                    )
                }
            )
        }
    }
}
