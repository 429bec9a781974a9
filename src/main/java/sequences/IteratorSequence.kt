/*
 * Exposes one iterator as a sequence; every iterator() call returns that same iterator, so
 * elements are consumed only once.
 */
package sequences

class IteratorSequence<T>(
        private val iterator: Iterator<T>
) : Sequence<T> {

    override fun iterator(): Iterator<T> = iterator
}
