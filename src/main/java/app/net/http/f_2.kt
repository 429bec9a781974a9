/*
 * Exposes Ktor's shared empty Headers as a Java static field.
 */
package app.net.http

import io.ktor.http.Headers

/** Holds the empty header set that content without headers of its own reports. */
object f_2 {
    @JvmField
    val c: Headers = Headers.Empty
}
