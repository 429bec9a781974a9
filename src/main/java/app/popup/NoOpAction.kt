package app.popup

/**
 * empty action
 */
object NoOpAction : () -> Unit {
    /**
     * Deliberately does nothing. It can be used wherever a () -> Unit callback is required.
     */
    override fun invoke() {}
}
