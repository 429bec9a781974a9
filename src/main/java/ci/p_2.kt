/*
 * Picks Ktor's GZip or Deflate encoder from the flag, then decodes the source within the scope's
 * coroutine context and returns the resulting channel.
 */
package ci

import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.CoroutineScope
import io.ktor.util.Deflate
import io.ktor.util.GZip

/** Inflates a deflate or (with gzip true) gzip stream, as Ktor's private inflate does. */
object p_2 {
    @JvmStatic
    fun b(scope: CoroutineScope, source: ByteReadChannel, gzip: Boolean): ByteReadChannel =
        (if (gzip) GZip else Deflate).decode(source, scope.coroutineContext)
}
