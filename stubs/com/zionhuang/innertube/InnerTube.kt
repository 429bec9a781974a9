// Replaces the innertube client's HTTP layer (com.zionhuang.innertube, not served): JSON POSTs to a catalogue
// server's /youtubei/v1 endpoints over OkHttp, with the client context, visitor data and sign-in cookie.
package com.zionhuang.innertube

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zionhuang.innertube.models.YouTubeClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/** A finished HTTP exchange: its status and its body text. */
class InnerTubeResponse(val status: Int, val text: String)

/** Thrown for any answer outside 2xx; the message starts with the status, e.g. "401 Unauthorized". */
class ResponseException(val status: Int, message: String) : IOException("$status $message")

val innerTubeGson: Gson = Gson()

/** Reads the body as JSON into T. */
inline fun <reified T> InnerTubeResponse.body(): T = innerTubeGson.fromJson(text, T::class.java)

/**
 * Requests go through OkHttp to baseUrl, which is a local server unless the property says
 * otherwise, while the real innertube client sends them through Ktor to YouTube Music.
 */
class InnerTube {
    /** Where the catalogue server is: the system property innertube.baseUrl, else port 8790 on this machine. */
    var baseUrl: String = System.getProperty("innertube.baseUrl") ?: "http://127.0.0.1:8790/"
    var visitorData: String? = null
    var cookie: String? = null

    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    suspend fun browse(
        body: YouTubeClient,
        browseId: String? = null,
        params: String? = null,
        continuation: String? = null,
        nextPage: Boolean = false,
    ): InnerTubeResponse = post("browse", body, continuation.takeIf { nextPage || it != null }) {
        browseId?.let { addProperty("browseId", it) }
        params?.let { addProperty("params", it) }
    }

    suspend fun search(client: YouTubeClient, query: String, params: String? = null): InnerTubeResponse =
        post("search", client, null) {
            addProperty("query", query)
            params?.let { addProperty("params", it) }
        }

    suspend fun getSearchSuggestions(client: YouTubeClient, input: String): InnerTubeResponse =
        post("music/get_search_suggestions", client, null) { addProperty("input", input) }

    suspend fun next(client: YouTubeClient, videoId: String?, playlistId: String?): InnerTubeResponse =
        post("next", client, null) {
            videoId?.let { addProperty("videoId", it) }
            playlistId?.let { addProperty("playlistId", it) }
        }

    suspend fun player(client: YouTubeClient, videoId: String, playlistId: String?): InnerTubeResponse =
        post("player", client, null) {
            addProperty("videoId", videoId)
            playlistId?.let { addProperty("playlistId", it) }
        }

    suspend fun visitorId(client: YouTubeClient): InnerTubeResponse = post("visitor_id", client, null) {}

    private suspend fun post(
        endpoint: String,
        client: YouTubeClient,
        continuation: String?,
        fill: JsonObject.() -> Unit,
    ): InnerTubeResponse = withContext(Dispatchers.IO) {
        val json = JsonObject()
        json.add("context", JsonObject().apply {
            add("client", innerTubeGson.toJsonTree(client))
            visitorData?.let { add("user", JsonObject().apply { addProperty("visitorData", it) }) }
        })
        json.fill()
        val url = baseUrl.trimEnd('/').plus("/youtubei/v1/").plus(endpoint).toHttpUrl().newBuilder().apply {
            if (continuation != null) {
                addQueryParameter("ctoken", continuation)
                addQueryParameter("continuation", continuation)
                addQueryParameter("type", "next")
            }
        }.build()
        val request = Request.Builder()
            .url(url)
            .post(innerTubeGson.toJson(json).toRequestBody("application/json".toMediaType()))
            .header("X-Goog-Api-Format-Version", "1")
            .apply {
                visitorData?.let { header("X-Goog-Visitor-Id", it) }
                cookie?.takeIf { it.isNotEmpty() }?.let { header("Cookie", it) }
            }
            .build()
        httpClient.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw ResponseException(response.code, response.message.ifEmpty { text })
            InnerTubeResponse(response.code, text)
        }
    }
}
