/*
 * Item click for the custom detail list: in edit mode it flips the song's selected flag, redraws
 * the row and updates the count; otherwise it plays the list and hides the row's red dot.
 */
package app.ui.callbacks

import android.view.View
import com.drake.brv.BindingAdapter
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.CustomDetailActivity
import com.pulsemusicplayer.app.R
import app.startup.AppState

internal class CustomSongSelectAction(
  private val activity: CustomDetailActivity,
  private val adapter: BindingAdapter
) : (
  BindingAdapter.BindingViewHolder,
  Int
) -> Unit {
  override fun invoke(
    p1: BindingAdapter.BindingViewHolder,
    p2: Int
  ) {
    if (activity.isEditMode) {
      // 获取当前项数据并切换选中状态
      val item = adapter.mutable[p1.modelPosition] as SongEntity
      item.selected = !item.selected
      adapter.notifyItemChanged(p1.modelPosition)

      // 更新选中计数
      CustomDetailActivity.refreshSelectedCount(activity)
    } else {
      adapter.models?.filterIsInstance<SongEntity>()?.let {
        // modelPosition indexes all models, but the play list holds only SongEntity items, so the
        // two match when every model is one.
        AppState.stats.play(p1.modelPosition, it, true)
      }
      // 点击后隐藏红点
      p1.itemView.findViewById<View>(R.id.red_dot).visibility = View.GONE
    }
  }
}
