/*
 * Returns the plain song row layout for every item, whatever model or position it is given.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

class SongItemLayoutFactory2 : Lambda<Int>(2), Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return R.layout.item_song
    }
}
