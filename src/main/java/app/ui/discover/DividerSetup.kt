/*
 * Sets up a DefaultDecoration with orientation code 3, dividers shown before the first and after
 * the last item, and setDivider(14).
 */
package app.ui.discover

import kotlin.jvm.internal.Lambda

object DividerSetup : Lambda<Unit>(1), (com.drake.brv.DefaultDecoration) -> Unit {
    override fun invoke(divider: com.drake.brv.DefaultDecoration) {
        divider.orientation = 3
        divider.startVisible = true
        divider.endVisible = true
        divider.setDivider(14)
    }
}
