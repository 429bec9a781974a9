/*
 * Starts the animator after suspending 800 ms; cancelling first skips it.
 */
package app.ui.callbacks

import android.animation.ObjectAnimator
import kotlinx.coroutines.delay

class GuideAnimatorCoroutine(val animator: ObjectAnimator) {

    suspend fun run() {
        delay(800L)
        animator.start()
    }

}
