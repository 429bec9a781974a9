/*
 * Adapts a sequence to Iterable by delegating each iterator() call to the wrapped sequence.
 */
package sequences

class SequenceIterable(
        sequence: Sequence<Any?>
) : Iterable<Any?> {

    private val sequence: Sequence<Any?> = sequence

    override fun iterator(): Iterator<Any?> {
        return sequence.iterator()
    }
}
