// Stand-in for drake Net (com.github.liangjingkanji:Net, not served here): a small replacement that hands requests to OkHttp.
package com.drake.net

import android.util.Log
import com.drake.net.request.BodyRequest

object Net {
    const val TAG = "NET_LOG"

    /** Writes messages and throwables to the log. */
    @JvmStatic
    fun debug(vararg message: Any?) {
        // This stub always logs, unlike drake Net, which logs only when its debug switch is on.
        for (m in message) {
            if (m is Throwable) Log.e(TAG, m.message ?: m.toString(), m) else Log.d(TAG, m.toString())
        }
    }

    fun post(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null): BodyRequest =
        BodyRequest("POST", path).apply {
            this.tag = tag
            block?.invoke(this)
        }
}
