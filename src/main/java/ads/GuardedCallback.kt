package ads

import app.startup.AppState

/**
 * Ignores its argument and runs block only while AppState.startupDone is false.
 */
internal class GuardedCallback(private val block: () -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (AppState.startupDone) return
        block()
    }
}
