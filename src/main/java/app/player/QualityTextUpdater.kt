/*
 * Sets the quality label when invoked, only while the active network is metered: 2 shows the high
 * label, any other value or null shows standard.
 */
package app.player

import app.startup.AppState
import com.obrenia.music.ui.view.PlayerView
import com.pulsemusicplayer.app.R

class QualityTextUpdater(private val playerView: PlayerView) :
    (Int?) -> Unit {
    override fun invoke(quality: Int?) {
        if (AppState.connectivity.isActiveNetworkMetered) {
            playerView.binding.tvQuality.text =
                if (quality == 2) playerView.context.getString(R.string.quality_high) else playerView.context.getString(
                    R.string.quality_standard
                )
        }
    }

}
