package app.ui.callbacks

import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

class SongItemLayout : Lambda<Any?>(2), Function2<Any?, Number, Any?> {
    override fun invoke(p1: Any?, p2: Number): Any? {
        // The layout id is fixed; p2 and p1 go to h0_2.b unchanged.
        return R.layout.item_song
    }
}
