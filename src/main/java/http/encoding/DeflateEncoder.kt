/*
 * Registers the deflate coding; its a passes the scope and body channel to p_2.b with the flag
 * false.
 */
package http.encoding

import ci.o_2
import ci.p_2
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.CoroutineScope

internal object DeflateEncoder : ContentEncoder, o_2
{
    override val name : String
        get() = "deflate"

    override fun CoroutineScope.a(source : ByteReadChannel) : ByteReadChannel
    {
        return p_2.b(this, source, false)
    }
}
