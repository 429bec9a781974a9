/*
 * Adapts a plain dismiss action to the ActivityResult callback function type and never reads the
 * result.
 */
package ads

import androidx.activity.result.ActivityResult

/**
 * Result callback of the full-screen native ad screen: whatever NavActivity returned (or null when
 * it could not start), the caller's dismiss action runs.
 */
internal class NavCallbackAction(private val dismiss: () -> Unit) : (ActivityResult?) -> Unit {
    override fun invoke(result: ActivityResult?) = dismiss()
}
