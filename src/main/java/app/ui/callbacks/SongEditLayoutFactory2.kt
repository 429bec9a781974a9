/*
 * Returns the item_song_edit layout for every model and position.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

class SongEditLayoutFactory2 : (Any, Int) -> Int {
    override fun invoke(r: Any, i: Int): Int = R.layout.item_song_edit
}
