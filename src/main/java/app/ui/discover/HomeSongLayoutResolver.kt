package app.ui.discover

import com.applovin.impl.mediation.h0_2
import com.pulsemusicplayer.app.R

class HomeSongLayoutResolver : (Any, Int) -> Any {
    override fun invoke(id: Any, m: Int): Any {
        // Every item, at any position, is mapped to the item_song_recy_home layout.
        return h0_2.b(m, id, "\$this\$null", R.layout.item_song_recy_home)
    }
}
