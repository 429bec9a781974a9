/*
 * Two layout choosers for the Discover chart header, one for each way its model can be registered.
 * Both ignore model and position and always return the same chart layout.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R

/** Layout chooser of the Discover feed's chart header row (ChartsHomeHeader, registered as an interface type). */
class ChartsHeaderItem : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int) = R.layout.item_chart_home
}

/** Layout chooser of the Discover feed's chart header row (ChartsHomeHeader, registered as a class). */
class ChartsHeaderItemDefault : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int) = R.layout.item_chart_home
}
