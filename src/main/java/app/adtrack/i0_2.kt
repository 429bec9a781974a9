package app.adtrack

/** Collection helpers the sequence code calls. */
object i0_2 {
    /** An immutable list holding only [element]. */
    @JvmStatic
    fun <T> t(element: T): List<T> = listOf(element)
}
