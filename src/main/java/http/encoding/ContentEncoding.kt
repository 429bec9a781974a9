package http.encoding

import ci.a_2
import ci.j_2
import ci.v_2
import ii.m_2
import oh.z_2
import app.adtrack.f0
import app.net.http.r_2
import app.net.http.u_2
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentLength
import io.ktor.util.StringValues
import io.ktor.util.StringValuesBuilder
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.pipeline.PipelinePhase
import io.ktor.util.reflect.TypeInfo

// The shrunk member names this copy calls, mapped onto Ktor's public API.
private val HttpClient.g : HttpRequestPipeline get() = requestPipeline
private val HttpClient.h : HttpResponsePipeline get() = responsePipeline
private val HttpRequestPipeline.Phases.g : PipelinePhase get() = State
private val HttpResponsePipeline.Phases.f : PipelinePhase get() = Receive
private fun <TSubject : Any, TContext : Any> Pipeline<TSubject, TContext>.f(phase : PipelinePhase,
        block : suspend PipelineContext<TSubject, TContext>.(TSubject) -> Unit) = intercept(phase, block)
private val <TContext : Any> PipelineContext<*, TContext>.b : TContext get() = context
private suspend fun <TSubject : Any> PipelineContext<TSubject, *>.d(subject : TSubject) = proceedWith(subject)
private val HttpRequestBuilder.c : HeadersBuilder get() = headers
private fun StringValuesBuilder.i(name : String, value : String) = set(name, value)
private val HttpHeaders.a : List<String> get() = HttpHeaders.UnsafeHeadersList
private val HttpResponseContainer.a : TypeInfo get() = expectedType
private val HttpResponseContainer.b : Any get() = response
private fun HttpClientCall.c() : HttpRequest = request
private fun HttpClientCall.d() : HttpResponse = response
private fun HttpResponse.a() : StringValues = headers
private fun StringValues.e(name : String) : String? = get(name)
private val HttpMethod.Companion.d : HttpMethod get() = HttpMethod.Head

/**
 * Client plugin that lists registered encodings in Accept-Encoding and decodes response bodies
 * according to Content-Encoding.
 */
internal class ContentEncoding private constructor(encoders : j_2<ContentEncoder>,
        qualities : j_2<Float>, )
{

    /**
     * Keys are lowercased names, so they match the lowercased Content-Encoding tokens.
     */
    val encoders : Map<String, ContentEncoder> = encoders
    /**
     * Keys are names exactly as each encoder reports them, which is also how init looks them up.
     */
    val qualities : Map<String, Float> = qualities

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
                // A quality outside 0..1 fails here, when the plugin is built, not on each
                // request.
                check(quality >= 0.0 && quality <= 1.0)
                {
                    ("Invalid quality value: " +
                            quality +
                            " for encoder: " +
                            encoder)
                }
                // The float text is cut to 5 characters, so 0.123456 gives ";q=0.123" and 0.5
                // stays ";q=0.5". A header might read "gzip;q=0.9,deflate".
                builder.append(";q=" + quality.toString().take(5))
            }
        }

        acceptEncodingHeader = builder.toString()
    }

    class ContentEncodingConfig
    {
        val encoders : j_2<ContentEncoder> = j_2()
        val qualities : j_2<Float> = j_2()

        // Registering the same name again replaces the encoder. A null quality drops any earlier
        // quality, so the name is then sent without q.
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

    companion object Companion : z_2<ContentEncodingConfig, ContentEncoding>
    {
        override val key : a_2<ContentEncoding> = a_2<ContentEncoding>("HttpEncoding")

        override fun prepare(block : ContentEncodingConfig.() -> Unit) : ContentEncoding
        {
            val config : ContentEncodingConfig = ContentEncodingConfig()
            config.block()

            return ContentEncoding(config.encoders, config.qualities)
        }

        override fun install(plugin : ContentEncoding, scope : ih.a_2)
        {
            scope.g.f(th.f_2.g,)
            {
                val headers : io.ktor.http.HeadersBuilder = (b as th.d_2).c
                val list : List<String> = r_2.a
                // A header the caller already set is left unchanged.
                if (!headers.contains("Accept-Encoding"))
                {
                    headers.i("Accept-Encoding", plugin.acceptEncodingHeader)
                }

            }

            scope.h.f(uh.f_2.f,)
            { container : uh.d_2 ->
                val info : hi.a_2 = container.a
                val body : Any? = container.b
                val method : u_2 = (b as jh.b_2).c().method
                val size : Long? = (b as jh.b_2).d().contentLength()
                // A body with a known length of zero has nothing to decode.
                if (size != null && size == 0L) return@f

                if (size == null && method == u_2.d) return@f

                // Only bodies of type m_2 are decoded; any other body passes through unchanged.
                if (body !is m_2) return@f

                val f1 : f0 = b as f0
                val oldHeaders : v_2 = (b as jh.b_2).d()
                    .a()
                var source : m_2 = body
                val list : List<String> = r_2.a
                val header : String? = oldHeaders.e("Content-Encoding")
                if (header != null)
                {
                    // "GZip, deflate" yields the tokens "gzip" and "deflate" once each token is
                    // trimmed and lowercased.
                    val tokens : List<String> = header.split(",")
                    // decoders run in reverse order of the listed encodings
                    for (encoding : String in
                        tokens.map { s -> s.trim().lowercase() }.reversed())
                    {
                        val encoder : ContentEncoder = plugin.encoders.get(encoding)
                            ?: throw ContentEncodingUnsupportedException(encoding)

                        source = with(encoder) { f1.a(source) }
                    }
                }

                d(uh.d_2(info, source))
            }
        }
    }
}
