/*
 * Moves the home bottom tab down by up to 52 dp, scaled by the number passed to the callback.
 */
package app.ui.callbacks

import com.obrenia.music.databinding.ActivityHomeBinding
import com.obrenia.music.ui.activity.HomeActivity

class HomeTabTranslator(private val activity: HomeActivity) : Function1<Number, Unit> {
   override fun invoke(value: Number) {
      val fraction: Float = value.toFloat()
      val binding: ActivityHomeBinding = this.activity.binding as ActivityHomeBinding
      // applyDimension with unit 1 (COMPLEX_UNIT_DIP) converts 52 dp to pixels using the system
      // display metrics and truncates to Int. For example, at density 3 and a fraction of 0.5 the
      // shift is 156 × 0.5 = 78 px.
      binding.bottomTab.setTranslationY(android.util.TypedValue.applyDimension(1, 52f, android.content.res.Resources.getSystem().displayMetrics).toInt() * fraction)
   }
}
