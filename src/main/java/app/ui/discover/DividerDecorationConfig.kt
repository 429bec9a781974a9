package app.ui.discover

import app.recycler.SpacingItemDecoration
import kotlin.jvm.internal.Lambda

/**
 * Configures the layout type, edge visibility and spacing of an item divider decoration.
 */
class DividerDecorationConfig : Lambda<Unit>(1), Function1<SpacingItemDecoration, Unit> {
    override fun invoke(decoration: SpacingItemDecoration) {
        decoration.layoutType = 3
        // Spacing goes after the last item but not before the first.
        decoration.includeStart = false
        decoration.includeEnd = true
        // Gap between items is 12 dp.
        decoration.setSpacingDp(12)
    }

    companion object {
        @JvmField
        val INSTANCE = DividerDecorationConfig()
    }
}
