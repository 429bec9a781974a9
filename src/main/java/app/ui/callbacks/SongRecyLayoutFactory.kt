/*
 * Returns the item_song_recy layout whatever the model or position.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

class SongRecyLayoutFactory : (Any, Int) -> Int {
    override fun invoke(r: Any, i: Int): Int = R.layout.item_song_recy
}
