package sequences

/**
 * A sequence which filters the elements of a given [sequence].
 *
 * Only the elements for which the [predicate] returns `false` are sent.
 */
class FilteringSequence<T>(
        /** Base sequence to filter on. */
        private val sequence: TransformingSequence<*, T>,
        /** Predicate used to filter the elements of the seed sequence. */
        private val predicate: IsNullPredicate
) : Sequence<T> {

    /** Defines if we pass elements for which the [predicate] returns `false` or `true`. */
    private val sendWhen: Boolean = false

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        // The state is computed lazily, so repeated hasNext calls never advance the source more
        // than once.
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        private fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                // With sendWhen false and the null predicate, only non-null elements pass.
                if (predicate(item) == sendWhen) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            // Once 0, the state is never reset, so the source is not queried again.
            nextState = 0
        }

        override fun next(): T {
            if (nextState == -1)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()

            // nextItem is cleared so the sequence keeps no reference to an element already
            // returned.
            val result = nextItem as T
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
