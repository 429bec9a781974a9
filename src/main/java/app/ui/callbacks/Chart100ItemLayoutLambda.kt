/*
 * Returns item_chart_song100_recy for every row, ignoring both arguments.
 */
package app.ui.callbacks

import com.pulsemusicplayer.app.R

class Chart100ItemLayoutLambda : Function2<Any, Int, Int> {

    override fun invoke(p1: Any, p2: Int) =
        R.layout.item_chart_song100_recy as Int
}
