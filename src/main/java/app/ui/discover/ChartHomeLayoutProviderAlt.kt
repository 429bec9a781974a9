/*
 * Ignores both arguments and always returns the chart-home layout, for every model and type.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R
import kotlin.jvm.internal.Lambda

/**
 * Supplies the chart-home item layout.
 */
class ChartHomeLayoutProviderAlt : Lambda<Int>(2), Function2<Any, Int, Int> {
    override fun invoke(any: Any, itemType: Int): Int = R.layout.item_chart_home
}
