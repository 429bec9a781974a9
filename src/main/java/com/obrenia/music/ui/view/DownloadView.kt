/*
 * A download status indicator for one song. `updateDownloadState` looks up the song's `mediaId` in
 * a supplied map of media3 `Download` records, or in `DownloadManager`'s current states. It then
 * shows a downloaded icon, a lottie progress animation, or the plain download icon.
 */
package com.obrenia.music.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ViewDownloadBinding
import com.pulsemusicplayer.app.R
import download.DownloadManager
import androidx.media3.exoplayer.offline.Download

class DownloadView(context: Context, attributes: AttributeSet?) :
    ConstraintLayout(context, attributes) {

    val binding: ViewDownloadBinding =
        (ViewDownloadBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java,
        ).invoke(
            null, LayoutInflater.from(context), this, true
        )) as ViewDownloadBinding

    /**
     * A null map means "use the manager's current value", so callers can pass a fresh snapshot or
     * nothing.
     */
    fun updateDownloadState(item: SongEntity, downloadStates: Map<String, Download>?) {
        val currentMap = downloadStates ?: DownloadManager.downloadStates.value
        // Searches the keys for one equal to `mediaId`. A missing song falls through to the plain
        // download icon.
        val key = currentMap.keys.find { item.mediaId == it }
        if (key != null) {
            // 3 shows the downloaded icon, 2 and 0 show the progress animation
            when (currentMap[key]?.state) {
                3 -> {
                    binding.apply {
                        imageView.setImageResource(R.drawable.downloaded)
                        imageView.isVisible = true
                        lottie.isVisible = false
                    }
                }

                2, 0 -> {
                    binding.apply {
                        imageView.isVisible = false
                        lottie.isVisible = true
                    }
                }

                else -> {
                    showDownloadIcon()
                }
            }
        } else {
            showDownloadIcon()
        }
    }

    /**
     * Also serves as the fallback state. It resets the image to the download icon and hides the
     * animation.
     */
    fun showDownloadIcon() {
        binding.apply {
            imageView.setImageResource(R.drawable.download)
            imageView.isVisible = true
            lottie.isVisible = false
        }
    }

}
