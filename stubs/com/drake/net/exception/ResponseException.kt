// Stand-in for drake Net (com.github.liangjingkanji:Net, not served here): a small replacement that hands requests to OkHttp.
package com.drake.net.exception

import okhttp3.Response

/** The server answered, but not with what the request expects. */
class ResponseException(val response: Response, message: String?) : Exception(message)
