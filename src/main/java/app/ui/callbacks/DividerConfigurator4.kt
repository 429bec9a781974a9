package app.ui.callbacks

import com.drake.brv.DefaultDecoration

/**
 * As a singleton, this one instance applies identical settings to every decoration passed in.
 */
object DividerConfigurator4 : Function1<DefaultDecoration, Unit> {

    override fun invoke(decoration: DefaultDecoration) {
        decoration.layoutType = 1
        decoration.includeStart = true
        decoration.includeEnd = false
        decoration.setSpacingDp(10)

    }
}
