/*
 * Returns the item_chart_song layout resource for every row, ignoring model and position.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

class ChartSongItemInflater : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return R.layout.item_chart_song
    }
}
