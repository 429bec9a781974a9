/*
 * Flips the shuffle preference on a debounced tap and shows a toast naming the new mode.
 */
package app.player

import android.view.View
import android.widget.ImageView
import com.obrenia.music.ui.view.PlayerView
import com.pulsemusicplayer.app.R
import app.discover.PrefsStore
import app.session.ToastUtils

class ShuffleClickListener(
    button: ImageView,
    val playerView: PlayerView
) : android.view.View.OnClickListener {
    val button: View = button

    override fun onClick(v: android.view.View) {
        val currentTime = System.currentTimeMillis()
        // Ignore taps that come within 800 ms of the previous one
        val lastClickTime = button.tag as? Long ?: 0L
        // Taps within 800 ms of the last accepted one are dropped, and a non-Long tag counts as 0.
        if (currentTime - lastClickTime > 800) {
            button.tag = currentTime
            val arrStr: String
            // The new value is the opposite of the tapped view's current selected state. This
            // listener does not change that state itself. ShuffleStateObserver sets
            // ivShuffle.isSelected.
            val visible = !v.isSelected
            PrefsStore.isShuffle.value = visible
            // Enabling shows the shuffle text and disabling shows the play text.
            arrStr = if (visible) {
                playerView.context.getString(R.string.shuffle)
            } else {
                playerView.context.getString(R.string.play)
            }
            ToastUtils.show(arrStr, "if(isShuffle) context.ge….getString(R.string.play)", arrStr, 0)
        }
    }
}
