/*
 * Returns the item_album_recy layout for any model and position, ignoring both arguments.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

class AlbumItemFactory : Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, it: Int): Int {
        return R.layout.item_album_recy
    }
}
