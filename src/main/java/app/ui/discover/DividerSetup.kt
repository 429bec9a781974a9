package app.ui.discover

import kotlin.jvm.internal.Lambda

/**
 * Applies the same fixed settings to every divider passed in.
 */
object DividerSetup : Lambda<Unit>(1), (u7.d_2) -> Unit {
    override fun invoke(divider: u7.d_2) {
        divider.d = 3
        divider.b = true
        divider.c = true
        divider.h(14)
    }
}
