package app.ui.discover

import com.pulsemusicplayer.app.R

// Every model in this list is shown with the song item layout.
class SongItemLayoutFunction : Function2<Any, Int, Int> {
    /**
     * Model and position are ignored, so every row uses item_song.
     */
    override fun invoke(model: Any, position: Int): Int {
        return R.layout.item_song
    }
}
