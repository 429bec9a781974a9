/*
 * Wraps a no-argument block as a function object that runs it on invoke.
 */
package ads

internal class ForwardingAction(private val block: () -> Unit) : () -> Unit {
    override fun invoke() = block()
}
