/*
 * Returns the artist row layout for every model and index, ignoring both arguments.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

class ArtistLayoutFactory : Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, index: Int): Int {
        return R.layout.item_artist
    }
}
