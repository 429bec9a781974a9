/*
 * Row click handler that opens another ArtistDetailActivity, passing the row's SongEntity artistId
 * as the "artistId" extra. The cast throws if the row's model is not a SongEntity.
 */
package app.ui.callbacks

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.ArtistDetailActivity

class ArtistItemClickAction(private val activity: ArtistDetailActivity) :
  Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

  override fun invoke(item: BindingAdapter.BindingViewHolder, position: Int) {
    val intent = Intent(activity, ArtistDetailActivity::class.java)
    intent.putExtra("artistId", (item.model as SongEntity).artistId)
    activity.startActivity(intent)
  }
}
