/*
 * Shows download progress in the discover bar. It keeps the map entries whose state is one of
 * three codes. It then shows either the downloading layout, with a count and an icon that depends
 * on pause state, or the idle layout.
 */
package app.ui.discover

import android.view.View
import androidx.media3.exoplayer.offline.Download
import download.DownloadManager

internal class BarDownloadCollector(private val fragment: DiscoverFragment) {
    fun collect(result: Map<String, Download>) {
        val downloading = result.values.filter {
            it.state == 0 || it.state == 2 || it.state == 4
        }
        
        // 处理下载布局显示
        fragment.binding.downloadingLayout.visibility = if (downloading.isNotEmpty()) View.VISIBLE else View.GONE
        fragment.binding.downloadIdle.visibility = if (downloading.isNotEmpty()) View.GONE else View.VISIBLE

        if (downloading.isNotEmpty()) {
            fragment.binding.downloadingLayout.visibility = View.VISIBLE
            fragment.binding.downloadIdle.visibility = View.GONE
            
            // The badge is capped at two digits: 42 active downloads shows "42", while 100 or more
            // shows "99".
            val count = if (downloading.size < 100) downloading.size.toString() else "99"
            fragment.binding.downloadNum.text = count
            
            // While downloads are paused, a static continue image replaces the looping animation.
            if (DownloadManager.downloadManager.downloadsPaused) {
                fragment.binding.lottieDownload.setImageResource(com.pulsemusicplayer.app.R.drawable.continue_all)
            } else {
                fragment.binding.lottieDownload.setAnimation(com.pulsemusicplayer.app.R.raw.downloading_all)
                fragment.binding.lottieDownload.playAnimation()
            }
        } else {
            fragment.binding.downloadIdle.visibility = View.VISIBLE
            fragment.binding.downloadingLayout.visibility = View.GONE
        }
    }
}
