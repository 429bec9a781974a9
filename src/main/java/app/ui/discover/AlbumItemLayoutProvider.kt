/*
 * Supplies item_album as the layout for each row, ignoring both the model and the position.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R

class AlbumItemLayoutProvider : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return R.layout.item_album
    }
}
