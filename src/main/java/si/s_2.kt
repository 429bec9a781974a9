/*
 * Holds one shared iterator with no items, whose hasNext is always false.
 */
package si

/** The shared empty iterator. */
object s_2 {
    @JvmField
    val b: Iterator<Nothing> = emptyList<Nothing>().iterator()
}
