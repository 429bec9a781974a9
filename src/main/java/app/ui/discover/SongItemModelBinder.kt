/*
 * Returns R.layout.item_song as the item layout for any model and position.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

class SongItemModelBinder : Lambda<Int>(2), (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return R.layout.item_song
    }
}
