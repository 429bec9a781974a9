/*
 * Gives every model at any position the home song item layout.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R

class HomeSongLayoutResolver : (Any, Int) -> Int {
    override fun invoke(id: Any, m: Int): Int {
        return R.layout.item_song_recy_home
    }
}
