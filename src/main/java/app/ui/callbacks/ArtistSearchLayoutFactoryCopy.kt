package app.ui.callbacks

import com.applovin.impl.mediation.h0_2
import com.pulsemusicplayer.app.R

class ArtistSearchLayoutFactoryCopy : Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, index: Int): Int {
        // This uses the same call and layout as ArtistSearchLayoutFactory.
        return h0_2.b(index, receiver, "\$this\$null", R.layout.item_artist_search)
    }
}
