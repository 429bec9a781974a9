package app.ui.callbacks

import com.applovin.impl.mediation.h0_2
import com.pulsemusicplayer.app.R

class ArtistItemLayoutLambda : Function2<Any, Int, Int> {
    /**
     * The result of h0_2.b must be an Int or the cast throws.
     */
    override fun invoke(parent: Any, viewType: Int) =
        h0_2.b(viewType, parent, "\$this\$null", R.layout.item_artist_recy) as Int
}
