/*
 * Registers the gzip coding; its a differs from DeflateEncoder only in passing true as p_2.b's
 * flag.
 */
package http.encoding

import ci.o_2
import ci.p_2
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.CoroutineScope

internal object GzipEncoder : ContentEncoder, o_2
{
    override val name : String
        get() = "gzip"

    override fun CoroutineScope.a(source : ByteReadChannel) : ByteReadChannel
    {
        return p_2.b(this, source, true)
    }
}
