/*
 * A function object that returns the same captured value on every call, including null.
 */
package sequences

class ConstantSupplier(private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = value
}
