/*
 * Keeps a song row's look in sync while the receiver scope lives. One child coroutine highlights
 * the title and artist when this song is the current one. The other passes each downloadStates
 * emission to the row's download view.
 */
package app.ui.discover

import android.graphics.Color
import app.startup.AppState
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemSongBinding
import download.DownloadManager
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun CoroutineScope.bindSongItemCoroutine(song: SongEntity, binding: ItemSongBinding) {

  // Both collectors run until the receiver scope is cancelled, so the row stops updating only when
  // the caller cancels that scope.
  launch {
    // collectLatest drops an unfinished handler when a newer current song arrives, and the match
    // is by mediaId rather than object identity.
    AppState.stats.currentSong.asFlow().collectLatest { currentSong ->
      // Highlight the row of the song that is currently playing
      if (song.mediaId == currentSong?.mediaId) {
        binding.tvTitle.setTextColor(Color.parseColor("#E928BE"))
        binding.tvArtist.setTextColor(Color.parseColor("#E928BE"))
        binding.tvTitle.isSelected = true
      } else {
        binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
        binding.tvArtist.setTextColor(Color.parseColor("#66FFFFFF"))
        binding.tvTitle.isSelected = false
      }
    }
  }
  launch {
    DownloadManager.downloadStates.collectLatest { downloadStates ->
      binding.downloadView.updateDownloadState(
        song, downloadStates
      )
    }
  }
}
