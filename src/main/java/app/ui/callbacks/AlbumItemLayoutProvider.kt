/*
 * Two-argument callback that ignores both arguments and always returns the album item layout.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

class AlbumItemLayoutProvider : Lambda<Int>(2), Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return R.layout.item_album_recy
    }
}
