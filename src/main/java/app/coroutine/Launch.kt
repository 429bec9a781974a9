package app.coroutine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts [block] in the owner's lifecycle scope, so it ends with the screen. */
fun LifecycleOwner.launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)
