/*
 * Holds a byte array and an optional content type, and reports the array's size as its length.
 */
package yh

import io.ktor.http.ContentType

class a_2(
        bytes: ByteArray,
        b: ContentType?
) : b_2.a_2() {

    @JvmField
    val a: ByteArray = bytes

    @JvmField
    val b: ContentType? = b

    override fun a(): Long = a.size.toLong()

    override fun b(): ContentType? = b

    override fun d(): ByteArray = a
}
