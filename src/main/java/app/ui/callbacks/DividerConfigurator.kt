/*
 * Configures a spacing decoration with 15dp gaps, layout type 2, and trailing but no leading
 * space.
 */
package app.ui.callbacks

import app.recycler.SpacingItemDecoration

val dividerConfigurator: SpacingItemDecoration.() -> Unit = {
    layoutType = 2
    includeStart = false  // 不包含首部间距
    includeEnd = true     // 包含尾部间距
    setSpacingDp(15)  // 分隔线间隔
}
