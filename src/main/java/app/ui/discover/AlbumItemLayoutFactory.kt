/*
 * Picks the row layout for a list, returning item_album for every model and position.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R

class AlbumItemLayoutFactory : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return R.layout.item_album
    }
}
