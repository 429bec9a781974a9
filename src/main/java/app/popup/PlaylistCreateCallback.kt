package app.popup

import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

// Item layout for the create-playlist entry, whatever the position
class PlaylistCreateCallback : Lambda<Int>(2), (Any, Int) -> Int {
    /**
     * The receiver is ignored too, so every call returns the same layout.
     */
    override fun invoke(
        receiver: Any,
        position: Int,
    ): Int {
        return R.layout.item_create_playlist
    }
}
