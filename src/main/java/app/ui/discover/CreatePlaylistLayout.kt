/*
 * Returns the create playlist row layout for every model and position, ignoring both arguments.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R

object CreatePlaylistLayout : (Any, Int) -> Int {
    override fun invoke(model: Any, index: Int): Int {
        return R.layout.item_create_playlist
    }
}
