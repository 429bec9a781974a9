/*
 * Returns the chart song item layout for any model at any position.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

internal class ChartSongLayoutBuilder : (Any, Int) -> Int {
  override fun invoke(p1: Any, p2: Int): Int = R.layout.item_chart_song
}
