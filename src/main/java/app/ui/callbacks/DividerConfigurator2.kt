package app.ui.callbacks

import com.drake.brv.DefaultDecoration as SpacingItemDecoration

object DividerConfigurator2 : (SpacingItemDecoration) -> Unit {
    override fun invoke(p1: SpacingItemDecoration) {
        // This gives 23 dp spacing, added at the start edge but not the end.
        p1.layoutType = 1
        p1.includeStart = true
        p1.includeEnd = false
        p1.setSpacingDp(23)
    }
}
