package app.ui.callbacks

import com.applovin.impl.mediation.h0_2
import com.pulsemusicplayer.app.R

/**
 * Passes the receiver and position on, with R.layout.item_album as the layout.
 */
val albumItemBinder: Any.(Number) -> Any? = { position ->
    h0_2.b(position, this, "\$this\$null", R.layout.item_album)
}
