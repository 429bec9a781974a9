/*
 * Returns the song edit row layout for every item, ignoring both the model and the position.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

class SongEditLayoutFactory : Lambda<Int>(2), Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return R.layout.item_song_edit
    }
}
