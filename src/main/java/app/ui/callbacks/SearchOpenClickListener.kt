/*
 * Search icon listener on the liked list that opens the search screen; clicks within 800 ms of the
 * last accepted one, stored in the image view's tag, are ignored.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.activity.LikedListActivity
import com.obrenia.music.ui.activity.SearchActivity

internal class SearchOpenClickListener(private val view: ImageView, private val activity: LikedListActivity) :
  View.OnClickListener {
  override fun onClick(v: View) {
    val nowTime = System.currentTimeMillis()
    if (nowTime - (view.tag as? Long ?: 0L) > 800L) {  // 不能重复点击
      view.tag = nowTime // 记录最后一次点击事件
      activity.startActivity(Intent(activity, SearchActivity::class.java))
    }
  }
}
