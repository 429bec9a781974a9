// Stand-in for drake Net (com.github.liangjingkanji:Net, not served here): a small replacement that hands requests to OkHttp.
package com.drake.net

import com.drake.net.cache.ForceCache
import com.drake.net.convert.NetConverter
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

/** Global settings every request reads: base address, client, converter and error handler. */
object NetConfig {
    /** Prefix of every path that is not a full URL. */
    @JvmField
    var host: String = ""

    @JvmField
    var okHttpClient: OkHttpClient = OkHttpClient()

    @JvmField
    var forceCache: ForceCache? = null

    /** Receives the failures of scopes that set no catch block. */
    @JvmField
    var errorHandler: NetErrorHandler = NetErrorHandler.DEFAULT

    /** Turns a successful response into the type the caller asked for. */
    @JvmField
    var converter: NetConverter = NetConverter.DEFAULT
}
