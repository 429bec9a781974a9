/*
 * Supplies the home song recycler row layout for every model and position.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R

class RecyHomeLayoutLambda : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = R.layout.item_song_recy_home
}
