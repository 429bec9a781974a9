/*
 * Lets a sequence answer a further drop(n) itself, returning a sequence that skips n more items.
 */
package sequences

/**
 * A sequence that can merge a further drop into itself (the standard library keeps this
 * interface internal, so DropSequence and EmptySequence get it here).
 */
interface ToggleHost<T> {
    fun drop(n: Int): Sequence<T>
}
