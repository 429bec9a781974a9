/*
 * Ktor client plugin that advertises the registered content codings in Accept-Encoding and undoes
 * the codings a response declares in Content-Encoding. prepare runs the caller's block on a
 * ContentEncodingConfig, whose encoders and qualities become the plugin instance, and init builds
 * the Accept-Encoding value once. install adds a request interceptor that sets this header when a
 * request has none. It also adds a response interceptor that passes the body channel through the
 * matching encoder for each listed coding, starting with the last.
 */
package http.encoding

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentLength
import io.ktor.util.AttributeKey
import io.ktor.util.CaseInsensitiveMap
import io.ktor.util.StringValues
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.CoroutineScope

internal class ContentEncoding private constructor(encoders : CaseInsensitiveMap<ContentEncoder>,
        qualities : CaseInsensitiveMap<Float>, )
{

    val encoders : Map<String, ContentEncoder> = encoders
    val qualities : Map<String, Float> = qualities

    /**
     * Comma-joined names in the map's iteration order, each with an optional ;q= suffix. Example:
     * gzip at 0.9 followed by deflate with no quality gives gzip;q=0.9,deflate. A quality of
     * 0.123456 is cut to its first five characters, 0.123.
     */
    val acceptEncodingHeader : String

    init
    {
        val builder : StringBuilder = StringBuilder()
        for (encoder : ContentEncoder in encoders.values)
        {
            if (builder.length > 0) builder.append(',')
            builder.append(encoder.name)
            val quality : Float? = qualities.get(encoder.name)
            if (quality != null)
            {
                // A quality outside 0 to 1 throws IllegalStateException, so prepare fails instead
                // of producing the header.
                check(quality >= 0.0 && quality <= 1.0)
                {
                    ("Invalid quality value: " +
                            quality +
                            " for encoder: " +
                            encoder)
                }
                builder.append(";q=" + quality.toString().take(5))
            }
        }

        acceptEncodingHeader = builder.toString()
    }

    /**
     * Mutable registry filled by the block passed to prepare; both maps compare keys
     * case-insensitively.
     */
    class ContentEncodingConfig
    {
        val encoders : CaseInsensitiveMap<ContentEncoder> = CaseInsensitiveMap()
        val qualities : CaseInsensitiveMap<Float> = CaseInsensitiveMap()

        // Registering a name again replaces its encoder. A null quality drops any quality set
        // earlier, so that coding is then advertised without ;q=.
        fun register(encoder : ContentEncoder, quality : Float?)
        {
            val name : String = encoder.name
            encoders.put(name.lowercase(), encoder)
            if (quality == null)
            {
                qualities.remove(name)
            }
            else
            {
                qualities.put(name, quality)
            }
        }
    }

    companion object Companion : HttpClientPlugin<ContentEncodingConfig, ContentEncoding>
    {
        /**
         * Identifies this plugin among the client's installed plugins.
         */
        override val key : AttributeKey<ContentEncoding> = AttributeKey<ContentEncoding>("HttpEncoding")

        override fun prepare(block : ContentEncodingConfig.() -> Unit) : ContentEncoding
        {
            val config : ContentEncodingConfig = ContentEncodingConfig()
            config.block()

            return ContentEncoding(config.encoders, config.qualities)
        }

        override fun install(plugin : ContentEncoding, scope : HttpClient)
        {
            // A request that already carries Accept-Encoding keeps the caller's value.
            scope.requestPipeline.intercept(HttpRequestPipeline.Phases.State,)
            {
                val headers : io.ktor.http.HeadersBuilder = (context as HttpRequestBuilder).headers
                val list : List<String> = HttpHeaders.UnsafeHeadersList
                if (!headers.contains("Accept-Encoding"))
                {
                    headers.set("Accept-Encoding", plugin.acceptEncodingHeader)
                }

            }

            scope.responsePipeline.intercept(HttpResponsePipeline.Phases.Receive,)
            { container : HttpResponseContainer ->
                val info : TypeInfo = container.expectedType
                val body : Any? = container.response
                val method : HttpMethod = (context as HttpClientCall).request.method
                val size : Long? = (context as HttpClientCall).response.contentLength()
                // An empty body (Content-Length 0), or a HEAD response with no length, has nothing
                // to decode and passes on unchanged.
                if (size != null && size == 0L) return@intercept

                if (size == null && method == HttpMethod.Head) return@intercept

                // Only bodies of type ByteReadChannel are decoded; any other body passes through unchanged.
                if (body !is ByteReadChannel) return@intercept

                val f1 : CoroutineScope = context as CoroutineScope
                val oldHeaders : StringValues = (context as HttpClientCall).response
                    .headers
                var source : ByteReadChannel = body
                val list : List<String> = HttpHeaders.UnsafeHeadersList
                // With no Content-Encoding header, the original channel is passed on as it is.
                val header : String? = oldHeaders.get("Content-Encoding")
                if (header != null)
                {
                    // Example: gzip, deflate becomes [deflate, gzip] after trim, lowercase and
                    // reverse, so the deflate encoder reads the raw body and gzip reads its
                    // output.
                    val tokens : List<String> = header.split(",")
                    // decoders run in reverse order of the listed encodings
                    for (encoding : String in
                        tokens.map { s -> s.trim().lowercase() }.reversed())
                    {
                        // A coding with no registered encoder aborts the response, even after
                        // earlier codings were wrapped.
                        val encoder : ContentEncoder = plugin.encoders.get(encoding)
                            ?: throw ContentEncodingUnsupportedException(encoding)

                        // Calls the encoder's a with the call as its CoroutineScope; the returned
                        // channel becomes the source for the next coding.
                        source = with(encoder) { f1.a(source) }
                    }
                }

                // The new container keeps the expected type but carries the decoded channel.
                proceedWith(HttpResponseContainer(info, source))
            }
        }
    }
}
