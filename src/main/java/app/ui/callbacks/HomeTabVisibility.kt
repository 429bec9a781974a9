/*
 * Selects the first tab of the home bottom tab bar when the callback gets true; false does
 * nothing.
 */
package app.ui.callbacks

import com.obrenia.music.databinding.ActivityHomeBinding
import com.obrenia.music.ui.activity.HomeActivity

class HomeTabVisibility(private val activity: HomeActivity) : Function1<Boolean, Unit> {
   override fun invoke(value: Boolean) {
      if (value) {
         (this.activity.binding as ActivityHomeBinding).bottomTab.selectTab(0)
      }

   }
}
