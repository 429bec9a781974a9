/*
 * Maps every model to the chart song row layout, ignoring both arguments.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

class ChartSongLayoutFactory : (Any, Int) -> Int {
    override fun invoke(item: Any, cell: Int) = R.layout.item_chart_song
}
