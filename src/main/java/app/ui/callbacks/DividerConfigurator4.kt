package app.ui.callbacks

import com.drake.brv.DefaultDecoration

/**
 * As a singleton, this one instance applies identical settings to every decoration passed in.
 */
object DividerConfigurator4 : Function1<d_2, Unit> {

    override fun invoke(decoration: d_2) {
        decoration.d = 1
        decoration.b = true
        decoration.c = false
        decoration.h(10)

    }
}
