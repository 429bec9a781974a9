/*
 * Layout chooser that returns item_song for any model and position.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R

class SongItemLayout2 : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int) = R.layout.item_song
}
