/*
 * Configures the mood grid divider: orientation 3, visible at the start and end edges, size 14.
 */
package app.ui.discover

import com.drake.brv.DefaultDecoration

object DividerSetupLambda : (com.drake.brv.DefaultDecoration) -> Unit {
    override fun invoke(decoration: com.drake.brv.DefaultDecoration) {
        decoration.orientation = 3
        decoration.startVisible = true
        decoration.endVisible = true
        decoration.setDivider(14)
    }
}
