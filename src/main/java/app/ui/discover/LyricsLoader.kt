package app.ui.discover

import android.view.View
import com.obrenia.music.data.bean.SongEntity
import com.pulsemusicplayer.app.R
import app.startup.AppState

class LyricsLoader(private val fragment: LyricsFragment) {
    suspend fun load() {
        // Returns without touching the views while nothing is playing.
        val song = AppState.stats.currentSong.value ?: return
        // Nothing to do when the lyrics of this song are already shown.
        if (song == fragment.song) return
        val lyrics = LyricsRepository.fetch(song)
        // An empty result makes the status view visible, now holding the failure message.
        if (lyrics.isEmpty()) {
            fragment.binding.status.text = fragment.getString(R.string.failed_load_lyrics)
            fragment.binding.status.visibility = View.VISIBLE
            fragment.binding.tv.text = ""
        } else {
            fragment.binding.status.visibility = View.GONE
            fragment.binding.tv.text = lyrics
        }
        // Stored even after a failed fetch, so later loads skip this song.
        fragment.song = song
    }
}
