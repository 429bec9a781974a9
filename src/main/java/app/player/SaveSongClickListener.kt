/*
 * Starts a download of the current song, with its source set to "playing-" plus the title. Unlike
 * DownloadClickListener, it does not check mediaId first. Taps within 800 ms are ignored.
 */
package app.player

import android.view.View
import com.obrenia.music.ui.view.PlayerView
import download.DownloadManager

class SaveSongClickListener(val view: View, val playerView: PlayerView) : View.OnClickListener  {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - (view.tag as? Long ?: 0) > 800) {
            view.tag = currentTime
            playerView.currentSong.source = "playing-${playerView.currentSong.title}"
            DownloadManager.startDownload(playerView.currentSong)
        }
    }
}
