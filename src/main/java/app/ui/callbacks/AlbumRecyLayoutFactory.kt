/*
 * Maps every model and position to the item_album_recy layout.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

class AlbumRecyLayoutFactory : (Any, Int) -> Int {
    override fun invoke(r: Any, i: Int): Int = R.layout.item_album_recy
}
