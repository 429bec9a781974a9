package app.discover

import kotlin.coroutines.CoroutineContext

/** Reloads the discover data once when loading fails during a cold start. */
object DiscoverCatchHandler : Function2<CoroutineContext, Throwable, Unit> {
    override fun invoke(context: CoroutineContext, error: Throwable) {
        if (DiscoverManager.coldStart == true) {
            // Cleared before reloading, so a second failure does not trigger another reload.
            DiscoverManager.coldStart = false
            DiscoverManager.getData()
        }
    }
}
