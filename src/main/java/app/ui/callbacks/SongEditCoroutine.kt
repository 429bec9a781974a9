/*
 * Keeps a song edit row in step with playback and downloads by launching two coroutines in the
 * given scope. One collects the current song and recolors the row's title and artist. The other
 * forwards every download state emission to the row's download view. Both keep collecting until
 * the scope is cancelled, so calling run again on the same scope starts two more collectors.
 */
package app.ui.callbacks

import android.graphics.Color
import androidx.lifecycle.asFlow
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemSongEditBinding
import download.DownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.startup.AppState

class SongEditCoroutine(
    @JvmField val entity: SongEntity,
    @JvmField val binding: ItemSongEditBinding,
) {
    fun run(scope: CoroutineScope) {
        scope.launch {
            object : Any() {
                suspend fun run() {
                    val songFlow = AppState.stats.currentSong.asFlow()
                    // The current song LiveData is read through asFlow, and collectLatest cancels
                    // an unfinished update when a newer song arrives.
                    songFlow.collectLatest { it: SongEntity? ->
                        object : Any() {
                            fun update(song: SongEntity?) {
                                // Highlight the row of the song that is currently playing
                                if (entity.mediaId == song?.mediaId) {
                                    val primaryColor = Color.parseColor("#E928BE")
                                    binding.tvTitle.setTextColor(primaryColor)
                                    binding.tvArtist.setTextColor(primaryColor)
                                    binding.tvTitle.isSelected = true
                                } else {
                                    binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
                                    binding.tvArtist.setTextColor(Color.parseColor("#666666"))
                                    binding.tvTitle.isSelected = false
                                }
                            }
                        }.update(it)
                    }
                }
            }.run()
        }
        scope.launch {
            object : Any() {
                suspend fun run() {
                    // The whole state emission is passed together with the entity on each change.
                    DownloadManager.downloadStates.collectLatest { states ->
                        binding.downloadView.updateDownloadState(entity, states)
                    }
                }
            }.run()
        }
    }
}
