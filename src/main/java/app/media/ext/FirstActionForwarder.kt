package app.media.ext

import com.lxj.xpopup.core.BasePopupView as AdLoadTask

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
