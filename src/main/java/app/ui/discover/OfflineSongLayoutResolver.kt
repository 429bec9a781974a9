package app.ui.discover

import com.applovin.impl.mediation.h0_2
import com.pulsemusicplayer.app.R

class OfflineSongLayoutResolver : (Any, Int) -> Any {
    override fun invoke(model: Any, position: Int): Any {
        // Every item, at any position, is mapped to the item_song_offline layout.
        return h0_2.b(position, model, "\$this\$null", R.layout.item_song_offline)
    }
}
