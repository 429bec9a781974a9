/*
 * Reacts to a playback-start flag by setting the player bottom sheet's state to 3. A true value
 * also tries a count-based ad for the play scene.
 */
package app.player

import com.obrenia.music.ad.AdHostContext
import androidx.fragment.app.FragmentActivity
import ads.tryShowAdByCount
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.ui.view.PlayerView
import kotlin.jvm.internal.Lambda

class PlaybackStartObserver(val playerViewCoroutine: PlayerView) : Lambda<Unit>(1),
    Function1<Boolean?, Unit> {
    override fun invoke(bool: Boolean?) {
        // A null value does nothing, including the null this method writes at the end.
        if (bool != null) {
            val behavior = playerViewCoroutine.playerBottomSheetBehavior
            behavior.state = 3
            if (bool) {
                tryShowAdByCount(
                    playerViewCoroutine.context as? AdHostContext,
                    AdPlace.switchint,
                    AdScene.playcp
                )
            }
            // The handled value is cleared from PlayerView.playingState after the sheet and ad
            // steps.
            PlayerView.playingState.value = null
        }
    }
}
