package app.ui.callbacks

import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

class SongItemLayout : Lambda<Any?>(2), Function2<Any?, Number, Any?> {
    override fun invoke(p1: Any?, p2: Number): Any? {
        // The layout id is fixed; p1 and p2 are not read.
        return R.layout.item_song
    }
}
