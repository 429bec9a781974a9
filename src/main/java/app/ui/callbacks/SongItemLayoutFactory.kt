package app.ui.callbacks

import com.applovin.impl.mediation.h0_2
import com.pulsemusicplayer.app.R

class SongItemLayoutFactory : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        // Result is cast to Int, so any other return type throws ClassCastException.
        return h0_2.b(p2, p1, "\$this\$null", R.layout.item_song) as Int
    }
}
