/*
 * Applies a repeat-mode value to the shared player and picks the cycle icon from it: 0 shows
 * cycle_off, 1 shows cycle_single, and any other value shows cycle_on.
 */
package app.player

import com.obrenia.music.ui.view.PlayerView
import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda
import app.startup.AppState

class CycleModeObserver(val playerView: PlayerView) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(num: Int) {
        val b = AppState.stats.player
        b.repeatMode = num
        playerView.binding.ivCycle.setImageResource(
            when (num) {
                0 -> R.drawable.cycle_off
                1 -> R.drawable.cycle_single
                else -> R.drawable.cycle_on
            }
        )
    }
}
