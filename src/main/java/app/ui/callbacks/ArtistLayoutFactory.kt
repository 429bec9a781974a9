package app.ui.callbacks

import com.applovin.impl.mediation.h0_2
import com.pulsemusicplayer.app.R

class ArtistLayoutFactory : Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, index: Int): Int {
        // ArtistSetupConfigurator registers this in the type pool for SongEntity.
        return h0_2.b(index, receiver, "\$this\$null", R.layout.item_artist)
    }
}
