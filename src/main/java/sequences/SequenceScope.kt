/*
 * Abstract receiver for produced values: implementations accept one value through yield, or every
 * value of an iterator through yieldAll.
 */
package sequences

abstract class SequenceScope<in T> {
    abstract suspend fun yield(value: T)

    abstract suspend fun yieldAll(iterator: Iterator<T>)
}
