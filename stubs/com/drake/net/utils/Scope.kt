// Stand-in for drake Net (com.github.liangjingkanji:Net, not served here): a small replacement that hands requests to OkHttp.
package com.drake.net.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.AndroidScope
import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Runs block in a scope of its own, not tied to any screen. */
fun scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope = AndroidScope(dispatcher = dispatcher).launch(block)

/** Runs network work that is cancelled when the owner reaches lifeEvent. */
fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope = NetCoroutineScope(this, lifeEvent, dispatcher).also { it.launch(block) }
