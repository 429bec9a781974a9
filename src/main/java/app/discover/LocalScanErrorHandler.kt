package app.discover

import coroutine.ErrorScope

object LocalScanErrorHandler : Function2<ErrorScope, Throwable, Unit> {
    /**
     * Resets the scanning flag so a failed scan is not left marked as running.
     */
    override fun invoke(scope: ErrorScope, error: Throwable) {
        LocalFileManager.scanning.i(false)
    }
}
