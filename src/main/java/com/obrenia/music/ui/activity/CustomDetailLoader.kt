/*
 * Each time this no-argument callback is invoked, it hands CoroutineLauncher the activity,
 * Dispatchers.IO and a block that calls the activity's CustomDeleteCoroutine.
 */
package com.obrenia.music.ui.activity

import kotlinx.coroutines.Dispatchers
import tasks.CoroutineLauncher
import app.ui.callbacks.CustomDeleteCoroutine

class CustomDetailLoader(private val activity: CustomDetailActivity) : () -> Unit {
    override fun invoke() {
        CoroutineLauncher.launchCoroutine(activity, Dispatchers.IO) { activity.CustomDeleteCoroutine() }
    }
}
