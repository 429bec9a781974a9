/*
 * A predicate that is true exactly when its argument is null; IS_NULL is a shared instance.
 */
package sequences

class IsNullPredicate : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value == null
    companion object {
        val IS_NULL = IsNullPredicate()
    }
}
