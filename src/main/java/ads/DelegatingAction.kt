/*
 * Wraps a no-argument block as a function object that runs it when invoked.
 */
package ads

internal class DelegatingAction(private val block: () -> Unit) : () -> Unit {
    override fun invoke() = block()
}
