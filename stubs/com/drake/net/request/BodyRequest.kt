// Stand-in for drake Net (com.github.liangjingkanji:Net, not served here): a small replacement that hands requests to OkHttp.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.exception.ResponseException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.lang.reflect.Type

/** A request with a body; the path is appended to NetConfig.host unless it is a full URL. */
class BodyRequest(private val method: String, private val path: String) {
    var tag: Any? = null
    private var body: RequestBody = ByteArray(0).toRequestBody(null)
    private val headers = LinkedHashMap<String, String>()

    /** Sends the pairs as a JSON object. */
    fun json(vararg body: Pair<String, Any?>) {
        val json = JSONObject()
        for ((key, value) in body) json.put(key, value ?: JSONObject.NULL)
        this.body = json.toString().toRequestBody(JSON)
    }

    fun addHeader(name: String, value: String) {
        headers[name] = value
    }

    fun url(): String =
        if (path.startsWith("http://") || path.startsWith("https://")) path else NetConfig.host + path

    /** Runs the request on the calling thread and converts the body with NetConfig.converter. */
    @Suppress("UNCHECKED_CAST")
    fun <M> execute(type: Type): M {
        val builder = Request.Builder().url(url()).method(method, body).tag(tag)
        for ((name, value) in headers) builder.header(name, value)
        val response = NetConfig.okHttpClient.newCall(builder.build()).execute()
        response.use {
            // This stub throws ResponseException for any non-2xx answer before the converter runs,
            // whereas in drake Net the converter gets the response and its default throws a
            // separate exception for 4xx and for 5xx codes.
            if (!it.isSuccessful) throw ResponseException(it, "HTTP " + it.code)
            return NetConfig.converter.onConvert<Any>(type, it) as M
        }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
