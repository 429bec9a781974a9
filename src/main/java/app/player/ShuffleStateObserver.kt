/*
 * Applies a shuffle flag to the shared player and mirrors it on the shuffle button's selected
 * state. ShuffleClickListener reads that state to decide the next toggle.
 */
package app.player

import com.obrenia.music.ui.view.PlayerView
import kotlin.jvm.internal.Lambda
import app.startup.AppState

class ShuffleStateObserver(val playerViewCoroutine: PlayerView) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(bool: Boolean) {
        val b = AppState.stats.player
        b.shuffleModeEnabled = bool
        playerViewCoroutine.binding.ivShuffle.isSelected = bool
    }
}
