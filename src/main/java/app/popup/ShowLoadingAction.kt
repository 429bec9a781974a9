/*
 * Zero-argument callback that completes the owning LoadingPop with true.
 */
package app.popup

class ShowLoadingAction(private val owner: LoadingPop) : () -> Unit {
    override fun invoke() {
        owner.complete(true)
    }
}
