/*
 * Layout chooser returning item_song_edit for every model and position.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

class SongEditItemLayoutFactory : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return R.layout.item_song_edit
    }
}
