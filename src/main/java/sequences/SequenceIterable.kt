package sequences

import mj.b_2

class SequenceIterable(
        sequence: b_2
) : Iterable<Any?> {

    /**
     * The constructor argument must be a Sequence for this assignment to compile.
     */
    private val sequence: Sequence<Any?> = sequence

    override fun iterator(): Iterator<Any?> {
        return sequence.iterator()
    }
}
