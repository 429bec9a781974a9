package sequences

class GeneratorSequence<T : Any>(
        private val seedFunction: () -> T?,
        private val getNextValue: (T) -> T?
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null
        var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

        // A null seed ends the sequence before any element; each later value is computed from the
        // previous one.
        private fun calcNext() {
            // Example: seed 1 and step "it + 1 while below 3, else null" give 1, 2, 3.
            nextItem = if (nextState == -2) seedFunction() else getNextValue(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as T
            // nextItem is kept: the next value is computed from it
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            // A state of 0 is final, so neither function runs after null.
            if (nextState < 0) calcNext()
            return nextState == 1
        }
    }
}
