package app.ui.callbacks

import com.applovin.impl.mediation.h0_2
import com.pulsemusicplayer.app.R

class ArtistSearchLayoutFactory : Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, index: Int): Int {
        // The receiver and index pass through unchanged; only the layout differs.
        return h0_2.b(index, receiver, "\$this\$null", R.layout.item_artist_search)
    }
}
