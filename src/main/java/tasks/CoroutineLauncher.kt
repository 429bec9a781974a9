/*
 * Every overload ends in scope.launch. The plain overload uses GlobalScope, whose jobs outlive
 * every screen; the owner overloads use lifecycleScope, which is cancelled when the owner is
 * destroyed. A null context becomes EmptyCoroutineContext, so the scope's own context applies
 * unchanged. The host overload casts to LifecycleOwner, so the lifecycle scope is used instead of
 * the host's own scope, and its JvmName keeps its erased signature apart from the LifecycleOwner
 * overload.
 */
package tasks

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts the app's coroutines: process-wide ones in GlobalScope, screen ones in the owner's
 * lifecycle scope, so they end with the screen.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
object CoroutineLauncher {

    @JvmStatic
    fun launch(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        GlobalScope.launch(context, block = block)

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    @JvmStatic
    fun launch(owner: LifecycleOwner, context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Job =
        launch(owner.lifecycleScope, context, block)

    /** A screen that is both a scope and a lifecycle owner runs the block in its lifecycle scope. */
    @JvmStatic
    @JvmName("launchInHost")
    fun <T> launch(host: T, context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Job
        where T : LifecycleOwner, T : CoroutineScope = launch(host as LifecycleOwner, context, block)

    /**
     * Another name for launch(owner, context, block).
     */
    @JvmStatic
    fun launchCoroutine(owner: LifecycleOwner, context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Job =
        launch(owner, context, block)
}
