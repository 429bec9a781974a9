/*
 * Configures a SpacingItemDecoration with layout type 2 and 15 dp spacing, applied at the end edge
 * but not the start.
 */
package app.ui.callbacks

import app.recycler.SpacingItemDecoration

object DividerConfigurator3 : Function1<SpacingItemDecoration, Unit> {

    override operator fun invoke(decoration: SpacingItemDecoration) {
        decoration.layoutType = 2; decoration.includeStart = false; decoration.includeEnd = true; decoration.setSpacingDp(15)
    }
}
