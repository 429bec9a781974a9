/*
 * Opens MorePopup for the player's current song, passing true, with default PopupInfo. Taps within
 * 800 ms of the last accepted one, kept in the image view's tag, are ignored.
 */
package app.player

import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.view.PlayerView
import app.popup.MorePopup

class SongDialogClickListener(val view: ImageView, val playerView: PlayerView) : View.OnClickListener  {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - (view.tag as? Long ?: 0) > 800) {
            view.tag = currentTime
            val popupInfo = com.lxj.xpopup.core.PopupInfo()
            val popup: com.lxj.xpopup.core.BasePopupView = MorePopup(playerView.context, playerView.currentSong, true)
            popup.popupInfo = popupInfo
            popup.show()
        }
    }
}
