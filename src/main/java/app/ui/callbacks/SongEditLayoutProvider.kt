/*
 * Returns item_song_edit for every model and position, ignoring both arguments.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

class SongEditLayoutProvider : (Any, Int) -> Int {
    override fun invoke(other: Any, index: Int): Int {
        return R.layout.item_song_edit
    }
}
