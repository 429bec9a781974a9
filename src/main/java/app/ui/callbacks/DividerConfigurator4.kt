/*
 * Sets a list divider with orientation 1, shown at the start edge but not at the end, and calls
 * setDivider with 10.
 */
package app.ui.callbacks

import com.drake.brv.DefaultDecoration

object DividerConfigurator4 : Function1<com.drake.brv.DefaultDecoration, Unit> {

    override fun invoke(decoration: com.drake.brv.DefaultDecoration) {
        decoration.orientation = 1
        decoration.startVisible = true
        decoration.endVisible = false
        decoration.setDivider(10)

    }
}
