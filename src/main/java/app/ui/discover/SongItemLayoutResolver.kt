/*
 * Gives every model the standard song item layout, whatever its position.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R

class SongItemLayoutResolver : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return R.layout.item_song
    }
}
