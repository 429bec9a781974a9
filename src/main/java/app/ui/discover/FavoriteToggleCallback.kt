package app.ui.discover

import kotlin.jvm.internal.Lambda

/**
 * Turns the fragment's mode off once the observed value becomes false.
 */
class FavoriteToggleCallback(private val fragment: LocalListFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        // True values are ignored; only a false value leaves edit mode.
        if (!enabled) {
            fragment.applyEditMode(false)
        }
    }
}
