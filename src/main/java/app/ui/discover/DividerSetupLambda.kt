package app.ui.discover

import app.recycler.d_2

object DividerSetupLambda : (d_2) -> Unit {
    /**
     * Applies the same fixed decoration settings every time it is invoked.
     */
    override fun invoke(decoration: d_2) {
        decoration.d = 3
        decoration.b = true
        decoration.c = true
        decoration.h(14)
    }
}
