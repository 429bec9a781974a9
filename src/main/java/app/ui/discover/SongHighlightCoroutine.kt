/*
 * Keeps one song row's colours in step with the currently playing song. When its mediaId matches,
 * the row gets the highlight colour and a selected title; otherwise it gets the default colours.
 */
package app.ui.discover

import android.graphics.Color
import androidx.lifecycle.asFlow
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ItemSongBinding
import kotlinx.coroutines.flow.collectLatest
import app.startup.AppState

suspend fun highlightSong(
    it: SongEntity,
    binding: ItemSongBinding
) {
    // collectLatest does not return on its own; it keeps updating the row until the calling
    // coroutine is cancelled.
    AppState.stats.currentSong.asFlow().collectLatest { playing ->
        if (it.mediaId == playing?.mediaId) {
            binding.tvTitle.setTextColor(Color.parseColor("#E928BE"))
            binding.tvArtist.setTextColor(Color.parseColor("#E928BE"))
            binding.tvTitle.isSelected = true

        } else {
            binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvArtist.setTextColor(Color.parseColor("#666666"))
            binding.tvTitle.isSelected = false
        }
    }
}
