/*
 * Suspends for 50 ms, then starts the home or guide screen from the splash activity unless
 * `toPrevious` is true, and finishes the splash either way.
 */
package com.obrenia.music.ui.activity

import android.content.Intent
import app.discover.PrefsStore
import app.startup.AppState
import kotlinx.coroutines.delay

class DelayedHomeNavigator(private val activity: SplashActivity) {

    suspend operator fun invoke() {
        delay(50)
        if (activity.toPrevious.value != true) {
            // Home is chosen when either check passes; the guide opens only when both fail.
            val targetActivity = when {
                AppState.isOrganicUser() -> HomeActivity::class.java
                PrefsStore.guideShowed -> HomeActivity::class.java
                else -> GuideActivity::class.java
            }

            activity.startActivity(Intent(activity, targetActivity))
        }
        activity.finish()
    }

}
