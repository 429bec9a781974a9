/*
 * Opens the album list screen for an artist-page album row, passing an AlbumList built from the
 * row's AlbumModel more endpoint; a null endpoint gives an empty browse id and params.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.AlbumList
import com.obrenia.music.data.bean.AlbumModel
import com.obrenia.music.ui.activity.AlbumListActivity
import com.obrenia.music.ui.activity.ArtistDetailActivity

internal class AlbumItemClickListener(
  private val view: ImageView,
  private val holder: BindingAdapter.BindingViewHolder,
  private val activity: ArtistDetailActivity
) : View.OnClickListener {
  override fun onClick(v: View) {
    val nowTime = System.currentTimeMillis()
    // Debounce: the last accepted time sits in the image view's tag, or 0 if unset. Taps at 1000
    // and 1500 ms let the first through and drop the second, as 500 is not over 800.
    if (nowTime - (view.tag as? Long ?: 0L) > 800L) {  // 不能重复点击
      view.tag = nowTime // 记录最后一次点击事件
      val model = holder.getModel<AlbumModel>()
      val context: Context = activity
      Intent(context, AlbumListActivity::class.java).run {
        putExtra("albumList", AlbumList(browseId = model.moreEndpoint?.browseId ?: "", params = model.moreEndpoint?.params ?: ""))
        context.startActivity(this)
      }
    }
  }
}
