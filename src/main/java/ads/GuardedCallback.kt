package ads

import app.startup.AppState

/**
 * Ignores its argument and runs block only while the app is in the foreground.
 */
internal class GuardedCallback(private val block: () -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (AppState.inBackground) return
        block()
    }
}
