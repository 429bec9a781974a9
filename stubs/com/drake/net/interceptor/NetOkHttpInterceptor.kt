// Stand-in for drake Net (com.github.liangjingkanji:Net, not served here): a small replacement that hands requests to OkHttp.
package com.drake.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** The interceptor a Net client must carry; it passes each request on unchanged. */
object NetOkHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
