/*
 * Keeps one offline song row's colours in step with the song that is playing now. Building the
 * object launches a coroutine in the given scope that collects currentSong as a flow.
 * collectLatest drops an unfinished update when a newer song arrives. The matching row gets pink
 * title and artist text with the title selected; other rows get white and grey.
 */
package app.ui.discover

import androidx.core.graphics.toColorInt
import androidx.lifecycle.asFlow
import app.startup.AppState
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemSongOfflineBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SongHighlightCoroutine2(
    coroutineScope: CoroutineScope,
    private val entity: SongEntity,
    private val binding: ItemSongOfflineBinding,
) {
    init {
        coroutineScope.launch {
            AppState.stats.currentSong.asFlow().collectLatest {
                // A null current song matches only when the entity's mediaId is also null.
                if (entity.mediaId == it?.mediaId) {
                    "#E928BE".toColorInt().let { color ->
                        binding.tvTitle.setTextColor(color)
                        binding.tvArtist.setTextColor(color)
                        binding.tvTitle.isSelected = true
                    }
                } else {
                    binding.tvTitle.setTextColor("#FFFFFF".toColorInt())
                    binding.tvArtist.setTextColor("#666666".toColorInt())
                    binding.tvTitle.isSelected = false
                }
            }
        }
    }
}
