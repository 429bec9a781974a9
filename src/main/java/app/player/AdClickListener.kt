/*
 * Click handler for a player ConstraintLayout. When a song is loaded, it sets the player's bottom
 * sheet state to 3 and asks the hosting activity to try showing an ad.
 */
package app.player

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.ui.view.PlayerView
import ads.tryShowAdByCount

class AdClickListener(val view: ConstraintLayout, val playerView: PlayerView) : View.OnClickListener  {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The view's tag holds the time of the last accepted tap. A missing or non-Long tag counts
        // as 0, so the first tap always passes and later taps within 800 ms are dropped.
        if (currentTime - (view.tag as? Long ?: 0) > 800) {
            view.tag = currentTime
            if (playerView.currentSong.mediaId.isNotEmpty()) {
                PlayerView.bottomSheetBehaviorOf(playerView).state = 3
                (playerView.context as FragmentActivity).tryShowAdByCount(
                    AdPlace.switchint, AdScene.consoleint)
            }
        }
    }
}
