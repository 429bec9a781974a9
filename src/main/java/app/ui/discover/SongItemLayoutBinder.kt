package app.ui.discover

import com.pulsemusicplayer.app.R

// Item layout for song rows
class SongItemLayoutBinder : (Any, Int) -> Int {
    /**
     * Every model and position maps to the same item_song layout.
     */
    override fun invoke(_this: Any, layoutPosition: Int): Int {
        return R.layout.item_song
    }
}
