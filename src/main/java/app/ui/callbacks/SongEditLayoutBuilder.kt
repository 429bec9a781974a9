/*
 * Returns the song edit item layout for any model at any position.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

internal class SongEditLayoutBuilder : (Any, Int) -> Int {
  override fun invoke(p1: Any, p2: Int): Int = R.layout.item_song_edit
}
