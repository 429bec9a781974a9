/*
 * A sequence whose iterator is s_2.b; drop returns the shared EMPTY instance for any n.
 */
package sequences

import si.s_2

class EmptySequence<T> : Sequence<T>, ToggleHost<T> {
    override fun iterator(): Iterator<T> = s_2.b
    override fun drop(n: Int): Sequence<T> = EMPTY

    companion object {
        val EMPTY: EmptySequence<Nothing> = EmptySequence()
    }
}
