/*
 * Collapses the player on tap. Taps within 800 ms of the last accepted one are ignored; that time
 * is kept in the image view's tag.
 */
package app.player

import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.view.PlayerView

class ControlClickListener(val view: ImageView, val playerView: PlayerView) : View.OnClickListener  {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - (view.tag as? Long ?: 0) > 800) {
            view.tag = currentTime
            playerView.collapse()
        }
    }
}
