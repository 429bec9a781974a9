package app.media.ext

import com.lxj.xpopup.core.BasePopupView

/**
 * Adapts an action returning BasePopupView to () -> Unit, and the task is discarded.
 */
class SecondActionForwarder(
    private val action: () -> BasePopupView
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
