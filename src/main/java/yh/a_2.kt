package yh

class a_2(
        bytes: ByteArray,
        b: xh.d_2?
) : b_2.a_2() {

    @JvmField
    val a: ByteArray = bytes

    @JvmField
    val b: xh.d_2? = b

    override fun a(): Long = a.size.toLong()

    override fun b(): xh.d_2? = b

    override fun d(): ByteArray = a
}
