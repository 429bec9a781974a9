/*
 * Recolors an offline song row by matching its media id against the current song, rerunning on
 * each current-song change while the given scope is active.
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

/**
 * Highlights the offline song row while its song is the current one, following current-song changes.
 */
fun bindOfflineSong(coroutineScope: CoroutineScope, entity: SongEntity, binding: ItemSongOfflineBinding) {
    coroutineScope.launch {
        // collectLatest cancels unfinished handling when a newer song arrives, and song?.mediaId
        // makes a null current song compare as null instead of throwing.
        AppState.stats.currentSong.asFlow().collectLatest { song ->
            if (entity.mediaId == song?.mediaId) {
                binding.tvTitle.setTextColor("#E928BE".toColorInt())
                binding.tvArtist.setTextColor("#E928BE".toColorInt())
                binding.tvTitle.isSelected = true
            } else {
                // Both branches set the same three properties, so a row never keeps an earlier
                // highlight.
                binding.tvTitle.setTextColor("#FFFFFF".toColorInt())
                binding.tvArtist.setTextColor("#666666".toColorInt())
                binding.tvTitle.isSelected = false
            }
        }
    }
}
