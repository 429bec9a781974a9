/*
 * A network AndroidScope whose errors go to a handler that can be set later.
 */
package app.feedback

import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.AndroidScope

/**
 * The scope of one feedback submission: tied to the screen, its failures go to errorHandler (the
 * screen's toast), and it can be cancelled so that a later click may submit again.
 */
class ErrorScope(owner: LifecycleOwner) : AndroidScope(owner) {
    var errorHandler: ((AndroidScope, Throwable) -> Unit)? = null

    override fun handleError(e: Throwable) {
        // The elvis branch runs only when errorHandler is null, because invoke returns Unit.
        errorHandler?.invoke(this, e) ?: super.handleError(e)
    }
}
