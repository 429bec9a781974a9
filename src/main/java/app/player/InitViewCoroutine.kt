/*
 * Keeps a PlayerView in step with three app-wide streams: play state drives the status icons, the
 * cover rotation and the highlighted title row; playback position drives both progress bars and
 * the elapsed time; download states drive both download buttons. start launches one collector per
 * stream in the caller's scope, so updates stop when that scope is cancelled. Each update reads
 * the view's currentSong at the moment it runs.
 */
package app.player

import android.widget.TextView
import com.obrenia.music.data.bean.PlayState
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.view.PlayerView
import com.obrenia.music.ui.view.PlayerView.Companion.rotateAnimOf
import com.pulsemusicplayer.app.R
import app.media.ext.formatDuration
import app.startup.AppState
import androidx.media3.exoplayer.offline.Download
import download.DownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.drake.brv.utils.models

class InitViewCoroutine(private val playerView: PlayerView) {
    /**
     * Each call launches three more collectors, so calling it twice on one view applies every
     * update twice.
     */
    fun start(scope: CoroutineScope) {
        scope.launch {
            AppState.stats.playStateFlow().collect { updatePlayState(it) }
        }
        scope.launch { AppState.stats.positionFlow().collect { updatePosition(it) } }
        scope.launch { DownloadManager.downloadStates.collect { updateDownloads(it) } }
    }

    private fun updatePlayState(playState: PlayState) {
        // Preparing is checked first, so a preparing state shows the looping animation even if
        // isPlaying is also set.
        if (playState.isPreparing) {
            playerView.binding.ivStatusFull.apply {
                setAnimation(R.raw.player_prepareing)
                repeatMode = 2
                playAnimation()
            }
        } else if (playState.isPlaying) {
            playerView.binding.ivStatusFull.setImageResource(R.drawable.big_stop)
        } else {
            playerView.binding.ivStatusFull.setImageResource(R.drawable.big_play)
        }

        // The small icon only tells playing from not playing, so a preparing state shows the play
        // icon here.
        playerView.binding.ivStatusBottom.setImageResource(if (playState.isPlaying) R.drawable.small_stop else R.drawable.small_play)
        if (playState.isPlaying) {
            // An animation that has already been started is resumed rather than started again.
            if (playerView.rotateAnimOf.isStarted()) {
                playerView.rotateAnimOf.resume()
            } else {
                playerView.rotateAnimOf.start()
            }
        } else {
            playerView.rotateAnimOf.pause()
        }

        (playerView.binding.recySongTitle.models?.filterIsInstance<SongEntity>())?.let {
            val position = it.indexOfFirst { it.mediaId == playerView.currentSong.mediaId }
            // A current song that is not among the list models leaves the title row untouched.
            if (position == -1) return
            // findViewByPosition gives null for a row that is not laid out, such as one scrolled
            // off screen, and then nothing changes.
            val titleView = playerView.binding.recySongTitle.layoutManager?.findViewByPosition(position)?.findViewById<TextView>(R.id.tv_title) ?: return
            titleView.isSelected = playState.isPlaying
        }
    }


    // 更新进度条
    private fun updatePosition(position: Long) {
        // The total time and bar maximums are filled once, the first time a Playing or Pause state
        // is seen with an empty label; after that the label stays as set.
        if (playerView.binding.tvTotalTime.text.isEmpty()) {
            if (AppState.stats.playStateFlow().value == PlayState.Playing || AppState.stats.playStateFlow().value == PlayState.Pause) {
                val duration = AppState.stats.player().getDuration()
                val durationText = formatDuration(duration)
                playerView.binding.tvTotalTime.text = durationText
                playerView.binding.fullBar.max = duration.toInt()
                playerView.binding.bottomBar.max = duration.toInt()
            }
        }
        // toInt truncates, so values past the Int range wrap.
        playerView.binding.bottomBar.progress = position.toInt()
        playerView.binding.fullBar.progress = position.toInt()
        val durationText = formatDuration(position)
        playerView.binding.tvPlayingTime.text = durationText
    }

    private fun updateDownloads(downloadStates: Map<String, Download>) {
        // Both buttons get the same song and the full state map and pick their own entry from it.
        playerView.binding.fullDownload.updateDownloadState(
            playerView.currentSong, downloadStates
        )
        playerView.binding.bottomDownload.updateDownloadState(
            playerView.currentSong, downloadStates
        )
    }
}
