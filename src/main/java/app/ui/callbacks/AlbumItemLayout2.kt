/*
 * Returns the album item layout for every call, ignoring both arguments.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

class AlbumItemLayout2 : Lambda<Int>(2), Function2<Any, Int, Int> {
    override fun invoke(grid: Any, isGrid: Int): Int {
        return R.layout.item_album
    }
}
