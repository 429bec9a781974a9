/*
 * Declares a scope-receiver extension that maps one byte channel to another.
 */
package ci

import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.CoroutineScope

/** A content decoder in the older Ktor shape: decodes [source] within a coroutine scope. */
interface o_2 {
    fun CoroutineScope.a(source: ByteReadChannel): ByteReadChannel
}
