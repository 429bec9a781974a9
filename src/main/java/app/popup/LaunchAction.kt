/*
 * Zero-argument callback that launches a coroutine on Dispatchers.IO to call remove() on its
 * owning CustomPop.
 */
package app.popup

import kotlin.jvm.internal.Lambda

class LaunchAction(val owner: CustomPop) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        tasks.CoroutineLauncher.launch(owner, kotlinx.coroutines.Dispatchers.IO) {
            owner.remove()

        }
    }
}
