/*
 * Opens the album detail screen for a tapped search result. The bound SongEntity supplies albumId,
 * which is wrapped in an AlbumDetail of type album and passed under the "data" extra.
 */
package app.ui.discover

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.AlbumDetail
import com.obrenia.music.data.bean.AlbumType
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.AlbumDetailActivity

class AlbumOpenSetup(private val fragment: SearchAlbumFragment):
  Function2<BindingAdapter.BindingViewHolder, Number, Unit> {

  override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Number) {
    with(p1) {
      // The position argument p2 is unused, so the row's model alone decides which album opens.
      val entity = p1.getModel<SongEntity>()
      val context = fragment.requireContext()
      val intent = Intent(context, AlbumDetailActivity::class.java)
      val songModel =  AlbumDetail(entity.albumId, AlbumType.album)
      intent.putExtra("data", songModel)
      context.startActivity(intent)
    }
  }
}
