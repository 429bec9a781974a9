/*
 * Shows the thank-you layout and dismisses itself three seconds after creation, using a coroutine
 * launched with the popup as its owner.
 */
package app.popup

import com.pulsemusicplayer.app.R
import tasks.CoroutineLauncher
import app.base.BasePopup
import kotlinx.coroutines.delay
import com.obrenia.music.ad.AdHostContext

class ThankPop(context: AdHostContext) :
    BasePopup(context) {
    override fun onCreate() {
        CoroutineLauncher.launch(this) {
            delay(3000)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int =
        R.layout.pop_thank
}
