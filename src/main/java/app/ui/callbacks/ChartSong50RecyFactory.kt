/*
 * Returns the item_chart_song50_recy layout for any model and position, ignoring both arguments.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

class ChartSong50RecyFactory : Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, it: Int): Int {
        return R.layout.item_chart_song50_recy
    }
}
