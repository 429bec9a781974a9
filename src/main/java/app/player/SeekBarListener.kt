package app.player

import android.widget.SeekBar
import com.obrenia.music.ui.view.PlayerView
import app.startup.AppState

/**
 * Seeks playback only when the user releases the seek bar. Progress changes and touch start are
 * ignored.
 */
class SeekBarListener(val playerView: PlayerView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // The position is read from the binding's fullBar, not from the SeekBar passed in.
        AppState.stats.seekTo(playerView.binding.fullBar.progress)
    }
}
