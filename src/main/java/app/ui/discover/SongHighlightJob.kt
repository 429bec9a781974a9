/*
 * Starts a coroutine in the caller's scope that collects the player's current song as a flow and
 * recolors one offline-song row. On a mediaId match it switches title and artist to the highlight
 * color and selects the title; otherwise it restores the normal colors. The job lasts until that
 * scope is cancelled.
 */
package app.ui.discover

import androidx.lifecycle.asFlow
import app.startup.AppState
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemSongOfflineBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Highlights the row while its song is the one currently playing
fun SongHighlightJob(scope: CoroutineScope, entity: SongEntity, binding: ItemSongOfflineBinding) {
    scope.launch {
        AppState.stats.currentSong.asFlow().collectLatest { currentSong: SongEntity? ->
            if (entity.mediaId == currentSong?.mediaId) {
                val highlightColor = android.graphics.Color.parseColor("#E928BE")
                binding.tvTitle.setTextColor(highlightColor)
                binding.tvArtist.setTextColor(highlightColor)
                binding.tvTitle.isSelected = true
            } else {
                binding.tvTitle.setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
                binding.tvArtist.setTextColor(android.graphics.Color.parseColor("#666666"))
                binding.tvTitle.isSelected = false
            }
        }
    }
}
