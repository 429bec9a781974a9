/*
 * Layout resolver that ignores its model and position and always returns item_mood_recy.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R

class MoodItemLayoutSetup :
  Function2<Any, Int, Int> {
  override fun invoke(p1: Any, p2: Int): Int {
    return R.layout.item_mood_recy
  }

}
