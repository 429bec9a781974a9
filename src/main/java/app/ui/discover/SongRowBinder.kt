/*
 * Returns R.layout.item_song for every model and view type, so all rows use the same song layout.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

internal class SongRowBinder : Lambda<Any>(2), Function2<Any, Int, Any> {
    override fun invoke(receiver: Any, viewType: Int): Any {
        return R.layout.item_song
    }
}
