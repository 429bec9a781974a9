/*
 * Starts a download of the player's current song when it has a mediaId. Taps within 800 ms are
 * ignored.
 */
package app.player

import android.view.View
import com.obrenia.music.ui.view.DownloadView
import com.obrenia.music.ui.view.PlayerView
import download.DownloadManager

class DownloadClickListener(val view: DownloadView, val playerView: PlayerView) : View.OnClickListener  {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - (view.tag as? Long ?: 0) > 800) {
            view.tag = currentTime
            if (playerView.currentSong.mediaId.isNotEmpty()) {
                // This changes the source on the song object held by the player before the
                // download starts. For example, the title "Hello" gives "playing-Hello".
                playerView.currentSong.source = "playing-${playerView.currentSong.title}"
                DownloadManager.startDownload(playerView.currentSong)
            }
        }
    }
}
