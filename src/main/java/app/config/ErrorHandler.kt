/*
 * Passes every network error reported by Net to Net.debug.
 */
package app.config

import com.drake.net.Net
import com.drake.net.interfaces.NetErrorHandler

class ErrorHandler : NetErrorHandler {
    override fun onError(e: Throwable) {
        Net.debug(e)
    }
}
