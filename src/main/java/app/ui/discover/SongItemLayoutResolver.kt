package app.ui.discover

import com.applovin.impl.mediation.h0_2
import com.pulsemusicplayer.app.R

class SongItemLayoutResolver : (Any, Int) -> Any {
    override fun invoke(model: Any, position: Int): Any {
        // Every SongEntity, at any position, is mapped to the item_song layout.
        return h0_2.b(position, model, "\$this\$null", R.layout.item_song)
    }
}
