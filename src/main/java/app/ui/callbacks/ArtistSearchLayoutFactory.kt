/*
 * Returns the artist search row layout for any model and position, so all items share it.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

class ArtistSearchLayoutFactory : Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, index: Int): Int {
        return R.layout.item_artist_search
    }
}
