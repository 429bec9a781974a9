/*
 * Supplies the album recycler row layout for every model and position.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R

class AlbumRecyLayoutLambda : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = R.layout.item_album_recy
}
