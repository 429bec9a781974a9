package app.discover

import coroutine.ErrorScope

/** Reloads the discover data once when loading fails during a cold start. */
object DiscoverCatchHandler : Function2<ErrorScope, Throwable, Unit> {
    override fun invoke(scope: ErrorScope, error: Throwable) {
        if (DiscoverManager.coldStart == true) {
            // Cleared before reloading, so a second failure does not trigger another reload.
            DiscoverManager.coldStart = false
            DiscoverManager.getData()
        }
    }
}
