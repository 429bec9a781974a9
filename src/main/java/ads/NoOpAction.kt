/*
 * A singleton no-argument function that does nothing when invoked.
 */
package ads

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
