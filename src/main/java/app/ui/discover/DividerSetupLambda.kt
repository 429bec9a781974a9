package app.ui.discover

import com.drake.brv.DefaultDecoration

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
