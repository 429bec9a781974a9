/*
 * Opens PlayQualityPopup over the player, with default PopupInfo, only when NetworkUtil reports a
 * network. Without one the tap does nothing except update the 800 ms debounce time.
 */
package app.player

import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.ui.view.PlayerView
import app.popup.PlayQualityPopup
import app.network.NetworkUtil

class PromptClickListener(val view: ShapeTextView, val playerView: PlayerView) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - (view.tag as? Long ?: 0) > 800) {
            view.tag = currentTime
            if (NetworkUtil.isNetworkAvailable(playerView.context)) {
                val popupInfo = com.lxj.xpopup.core.PopupInfo()
                val popup: com.lxj.xpopup.core.BasePopupView = PlayQualityPopup(playerView.context)
                popup.popupInfo = popupInfo
                popup.show()
            }
        }
    }
}
