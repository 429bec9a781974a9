package app.net.http

/** The byte sets and percent escape that URL query encoding uses (private in Ktor's codecs). */
object b_2 {
    /** ASCII letters and digits, always written literally. */
    @JvmField
    val a: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()

    /** RFC 3986 general and sub delimiters plus the unreserved marks (and '+'). */
    @JvmField
    val c: Set<Byte> = ":/?#[]@!$&'()*,;=-._~+".map { it.code.toByte() }.toSet()

    /** "%XX" with two upper-case hex digits of the unsigned byte. */
    @JvmStatic
    fun a(value: Byte): String = "%%%02X".format(value.toInt() and 0xff)
}
