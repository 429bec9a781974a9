/*
 * Starts two coroutines in the caller's scope that keep one song row up to date. The first
 * recolors the title and artist whenever the current song changes. The second refreshes the
 * download indicator on every download state emission. Both stop when the scope is cancelled.
 */
package app.ui.callbacks

import android.graphics.Color
import app.startup.AppState
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemSongEditBinding
import download.DownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.asFlow

fun CoroutineScope.bindLikedSong(song: SongEntity, binding: ItemSongEditBinding) {
    launch {
        val subScope = AppState.stats.currentSong.asFlow()
        subScope.collectLatest { media ->
            // highlight the row of the song that is currently playing
            if (song.mediaId == media?.mediaId) {
                val color = Color.parseColor("#E928BE")
                binding.tvTitle.setTextColor(color)
                binding.tvArtist.setTextColor(color)
                binding.tvTitle.isSelected = true
            } else {
                binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
                binding.tvArtist.setTextColor(Color.parseColor("#666666"))
                binding.tvTitle.isSelected = false
            }
        }
    }
    launch {
        DownloadManager.downloadStates.collectLatest { downloads ->
            binding.downloadView.updateDownloadState(song, downloads)
        }
    }
}
