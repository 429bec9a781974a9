// Stand-in for drake Net (com.github.liangjingkanji:Net, not served here): a small replacement that hands requests to OkHttp.
package com.drake.net.interfaces

import com.drake.net.Net

fun interface NetErrorHandler {
    fun onError(e: Throwable)

    companion object {
        // This stub only logs the error, whereas drake Net's default handler also shows it in a
        // toast.
        @JvmField
        val DEFAULT = NetErrorHandler { Net.debug(it) }
    }
}
