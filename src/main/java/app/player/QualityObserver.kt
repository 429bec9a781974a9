/*
 * Sets the quality label from a quality value, but only while the active network is not metered.
 * On metered networks the label is left unchanged.
 */
package app.player

import com.obrenia.music.ui.view.PlayerView
import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda
import app.startup.AppState

class QualityObserver(val playerView: PlayerView) : Lambda<Unit>(1), Function1<Int?, Unit> {
    override fun invoke(num: Int?) {
        val context = playerView.context
        if (!AppState.connectivity.isActiveNetworkMetered) {
            // Only 2 shows the high label. Any other value, null included, shows standard.
            val quality = if (num == 2) {
                playerView.context.getString(R.string.quality_high)
            } else {
                playerView.context.getString(R.string.quality_standard)
            }
            playerView.binding.tvQuality.setText(quality)
        }
    }
}
