// Stand-in for drake Net (com.github.liangjingkanji:Net, not served here): a small replacement that hands requests to OkHttp.
package com.drake.net.convert

import okhttp3.Response
import java.lang.reflect.Type

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /** Only a String body is understood without an app converter. */
        @JvmField
        val DEFAULT = object : NetConverter {
            // Every type but String gives null here, whereas drake Net's DEFAULT converts more
            // types and throws on the rest.
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? =
                if (succeed == String::class.java) response.body?.string() as R? else null
        }
    }
}
