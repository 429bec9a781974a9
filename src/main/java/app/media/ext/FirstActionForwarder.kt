package app.media.ext

import adload.AdLoadTask

/**
 * Adapts an action returning AdLoadTask to () -> Unit, and the task is discarded.
 */
class FirstActionForwarder(
    private val action: () -> AdLoadTask
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
