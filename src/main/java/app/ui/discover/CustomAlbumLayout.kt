/*
 * Returns the custom album row layout for every model and position, ignoring both arguments.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R

object CustomAlbumLayout : (Any, Int) -> Int {
    override fun invoke(model: Any, index: Int): Int {
        return R.layout.item_custom_album
    }
}
