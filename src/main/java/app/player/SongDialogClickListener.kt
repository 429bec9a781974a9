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
            val popupInfo = fg.n_2()
            // Built from the song current at click time; repeat taps within 800 ms do not open a
            // second popup.
            val popup: fg.f_2 = MorePopup(playerView.context, playerView.currentSong, true)
            popup.b = popupInfo
            popup.z()
        }
    }
}
