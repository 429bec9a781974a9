// Stand-in for drake Net (com.github.liangjingkanji:Net, not served here): a small replacement that hands requests to OkHttp.
package com.drake.net

import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** POSTs on the IO dispatcher; the Deferred gives the body converted to M. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): Deferred<M> = async(Dispatchers.IO) {
    // Cancelling the Deferred does not abort the OkHttp call here, unlike drake Net, which cancels
    // the running request.
    Net.post(path, tag, block).execute<M>(typeOf<M>().javaType)
}
