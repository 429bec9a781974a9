/*
 * Supplies the offline song row layout for every model and position.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R

class SongOfflineLayoutLambda : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = R.layout.item_song_offline
}
