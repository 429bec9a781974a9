package app.ui.callbacks

import app.recycler.SpacingItemDecoration

/**
 * Configures a list divider decoration with consistent spacing.
 */
object DividerConfigAction : (SpacingItemDecoration) -> Unit {
  override fun invoke(spacing: SpacingItemDecoration) {
    // Puts 15 dp of space after the last item but none before the first.
    spacing.layoutType = 2
    spacing.includeStart = false
    spacing.includeEnd = true
    spacing.setSpacingDp(15)
  }
}
