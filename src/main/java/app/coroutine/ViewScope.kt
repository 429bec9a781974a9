/*
 * Ties main-thread coroutines to row views. A weak map keeps one job per view and replaces it on
 * each launch, and a detach listener cancels the job when the view leaves its window.
 */
package app.coroutine

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/**
 * Weak keys let a discarded view drop out of the map without any cancel call.
 */
private val viewJobs = WeakHashMap<View, Job>()

/**
 * Starts [block] on the main thread for a list row's view: launching again on the same view (the row is
 * bound anew) cancels the earlier block, and so does the view leaving its window.
 */
fun View.launchOn(block: suspend CoroutineScope.() -> Unit): Job {
    viewJobs.remove(this)?.cancel()
    // Main.immediate starts the block at once when already on the main thread, before the bind
    // returns.
    val job = CoroutineScope(Dispatchers.Main.immediate).launch(block = block)
    viewJobs[this] = job
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            job.cancel()
            v.removeOnAttachStateChangeListener(this)
        }
    })
    return job
}
