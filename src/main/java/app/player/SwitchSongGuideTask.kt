package app.player

import app.discover.PrefsStore
import com.obrenia.music.ui.view.PlayerView
import kotlinx.coroutines.delay

/**
 * Nudges the song-title list 100 px sideways and back twice, then sets
 * PrefsStore.switchSongGuideShowed. Cancelling the coroutine before the final delay ends leaves
 * the flag unset.
 */
class SwitchSongGuideTask(val playerView: PlayerView) {
    suspend fun run() {
        delay(500)
        playerView.binding.recySongTitle.smoothScrollBy(100, 0)
        delay(200)
        playerView.binding.recySongTitle.smoothScrollBy(-100, 0)
        delay(200)
        playerView.binding.recySongTitle.smoothScrollBy(100, 0)
        delay(200)
        playerView.binding.recySongTitle.smoothScrollBy(-100, 0)
        delay(1000)
        PrefsStore.switchSongGuideShowed = true
    }
}
