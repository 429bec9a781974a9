/*
 * A lazy sequence that skips the first count elements of another sequence. Each new iterator
 * discards the pending elements on its first hasNext or next call, and stops early if the source
 * runs out.
 */
package sequences

class DropSequence<T>(
        private val sequence: Sequence<T>,
        private val count: Int
) : Sequence<T>, ToggleHost<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    /**
     * Example: dropping 3 from a DropSequence whose count is 2 gives one DropSequence with count 5
     * over the same base. If count + n overflows to a negative Int, a new wrapper is nested around
     * this instead.
     */
    override fun drop(n: Int): Sequence<T> {
        val i = count + n
        return if (i < 0) DropSequence(this, n) else DropSequence(sequence, i)
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var remaining = count

        /** Skips the elements that are still to be dropped. */
        private fun drop() {
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
        }

        override fun hasNext(): Boolean {
            drop()
            return iterator.hasNext()
        }

        override fun next(): T {
            drop()
            return iterator.next()
        }
    }
}
