/*
 * Opens the album detail screen for a tapped song in an artist's list. The holder's model must be
 * a SongEntity, or the cast throws. Its albumId is passed under "data" as an album-type
 * AlbumDetail; the position is ignored.
 */
package app.ui.callbacks

import android.content.Intent
import com.obrenia.music.data.bean.AlbumDetail
import com.obrenia.music.data.bean.AlbumType
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.AlbumDetailActivity
import com.obrenia.music.ui.activity.ArtistDetailActivity

class ArtistAlbumClickHandler(private val activity: ArtistDetailActivity) :
  (com.drake.brv.BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, pos: Int) {
      val intent = Intent(activity, AlbumDetailActivity::class.java).apply {
        putExtra("data", AlbumDetail((holder.model as SongEntity).albumId, AlbumType.album))
      }
      activity.startActivity(intent)
    }
  }
