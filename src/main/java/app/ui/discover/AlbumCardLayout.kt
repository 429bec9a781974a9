/*
 * Layout chooser that returns item_album for any model and position.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R

class AlbumCardLayout : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int) = R.layout.item_album
}
