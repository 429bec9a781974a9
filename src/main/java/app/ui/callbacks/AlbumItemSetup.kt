/*
 * Returns the album item layout for every model and position.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

class AlbumItemSetup : Lambda<Int>(2), Function2<Any, Int, Int> {

    override fun invoke(p1: Any, p2: Int): Int {
        return R.layout.item_album
    }
}
