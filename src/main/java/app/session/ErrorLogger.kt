/*
 * log and logException both forward to logError, which writes one error-level line: the prefix
 * followed by the exception's message, without the stack trace.
 */
package app.session

import android.util.Log

/**
 * Writes a caught exception to the log under the caller's tag, after the caller's message prefix.
 */
object ErrorLogger {

    @JvmStatic
    fun logError(e: Throwable, prefix: CharSequence, tag: String) {
        // A null message is printed as the text null after the prefix.
        Log.e(tag, "$prefix${e.message}")
    }

    @JvmStatic
    fun log(e: Throwable, prefix: CharSequence, tag: String) = logError(e, prefix, tag)

    @JvmStatic
    fun logException(e: Throwable, prefix: CharSequence, tag: String) = logError(e, prefix, tag)
}
