/*
 * Sets up a spacing decoration: layout type 2, no space before the first item, space after the
 * last, 15 dp.
 */
package app.ui.discover

import app.recycler.SpacingItemDecoration

object DividerSetup2 : (SpacingItemDecoration) -> Unit {
        override fun invoke(d: SpacingItemDecoration) {
            d.layoutType = 2
            d.includeStart = false
            d.includeEnd = true
            d.setSpacingDp(15)
        }
    }
