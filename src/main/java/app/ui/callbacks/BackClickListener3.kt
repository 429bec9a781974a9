/*
 * Back button listener for the liked list that calls onBackPressed, skipping clicks within 800 ms
 * of the last accepted one, tracked in the view's tag.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.activity.LikedListActivity

internal class BackClickListener3(private val view: View, private val activity: LikedListActivity) :
  View.OnClickListener {
  override fun onClick(v: View) {
    val nowTime = System.currentTimeMillis()
    if (nowTime - (view.tag as? Long ?: 0L) > 800L) {  // 不能重复点击
      view.tag = nowTime // 记录最后一次点击事件
      activity.onBackPressed()
    }
  }
}
