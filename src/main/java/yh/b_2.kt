/*
 * Base content with a null length and type and f_2.c headers by default; subclasses add d()
 * returning an object, bytes or a byte channel.
 */
package yh

import app.net.http.f_2
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.utils.io.ByteReadChannel

abstract class b_2 {
    open fun a(): Long? = null
    open fun b(): ContentType? = null
    open fun c(): Headers = f_2.c

    abstract class d_2 : b_2() {
        abstract fun d(): Any
    }

    abstract class a_2 : b_2() {
        abstract fun d(): ByteArray
    }

    abstract class c_2 : b_2() {
        abstract fun d(): ByteReadChannel
    }

    abstract class b_3 : b_2()
}
