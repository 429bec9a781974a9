/*
 * Gives every model the offline song item layout, returned as Any.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R

class OfflineSongLayoutResolver : (Any, Int) -> Any {
    override fun invoke(model: Any, position: Int): Any {
        return R.layout.item_song_offline
    }
}
