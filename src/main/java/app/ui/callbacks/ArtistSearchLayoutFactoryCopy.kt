/*
 * Gives every item the artist search row layout, the same resource that ArtistSearchLayoutFactory
 * returns.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

class ArtistSearchLayoutFactoryCopy : Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, index: Int): Int {
        return R.layout.item_artist_search
    }
}
