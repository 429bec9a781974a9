/*
 * Read-only list over an enum array that answers contains and indexOf by checking only the slot at
 * the element's ordinal; serialization writes a b_2 instead.
 */
package yi

import java.io.Serializable

class a_2<T : Enum<T>>(
        @JvmField val b: Array<T>
) : AbstractList<T>(), Serializable {
    override val size: Int
        get() = b.size

    // An enum constant is stored at the index of its ordinal
    override fun contains(element: T): Boolean {
        return b.getOrNull(element.ordinal) == element
    }

    override fun get(index: Int): T = b.getOrNull(index) ?: throw IndexOutOfBoundsException("index: $index, size: ${b.size}")

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (b.getOrNull(ordinal) == element)
            ordinal
        else
            -1
    }

    /**
     * A constant can match only one slot, so its last index equals its first.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    private fun writeReplace(): Any = b_2(b)
}
