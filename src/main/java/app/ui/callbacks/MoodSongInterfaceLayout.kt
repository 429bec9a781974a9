/*
 * Returns the album item layout for every model and position, so every row inflates alike.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

/** Layout chooser of a mood page album row's item (SongEntity registered as an interface type). */
class MoodSongInterfaceLayout : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = R.layout.item_album
}
