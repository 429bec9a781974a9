package app.ui.callbacks

import com.applovin.impl.mediation.h0_2
import com.pulsemusicplayer.app.R

class AlbumItemLayoutLambda : Function2<Any, Int, Int> {

    /**
     * The result of h0_2.b must be an Int or the cast throws.
     */
    override fun invoke(p1: Any, p2: Int) =
        h0_2.b(p2, p1, "\$this\$null", R.layout.item_album_recy) as Int
}
