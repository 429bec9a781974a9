/*
 * Layout selector for a brv type pool. It ignores the model and view type and returns
 * R.layout.item_song for every item.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

internal class SongItemBinder3 : Lambda<Any>(2), Function2<Any, Int, Any> {
    override fun invoke(receiver: Any, viewType: Int): Any {
        return com.pulsemusicplayer.app.R.layout.item_song
    }
}
