/*
 * A singleton no-argument function whose invocation does nothing at all.
 */
package ads

internal object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
