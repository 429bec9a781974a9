/*
 * Returns the item_album layout resource for every row, ignoring model and position.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

class AlbumItemInflater : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return R.layout.item_album
    }
}
