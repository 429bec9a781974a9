/*
 * Each time this no-argument callback is invoked, it hands CoroutineLauncher the activity,
 * Dispatchers.IO and a block that runs a new LikedListDeleteJob for that activity.
 */
package com.obrenia.music.ui.activity

import kotlinx.coroutines.Dispatchers
import tasks.CoroutineLauncher
import app.ui.callbacks.LikedListDeleteJob

class LikedListLoader(private val activity: LikedListActivity) : () -> Unit {
    override fun invoke() {
        CoroutineLauncher.launchCoroutine(activity, Dispatchers.IO) { LikedListDeleteJob(activity).invoke() }
    }
}
