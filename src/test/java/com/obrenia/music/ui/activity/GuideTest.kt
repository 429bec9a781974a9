/*
 * Walks a first-run, non-organic user from GuideActivity through GuideNoticeActivity to
 * HomeActivity. The runner opens each screen the previous one starts, and runner.opened.last() is
 * the newest. Each click must finish the screen that was clicked, and Home is opened with the
 * fromGuide extra set.
 */
package com.obrenia.music.ui.activity

import android.content.Intent
import android.view.View
import app.discover.PrefsStore
import app.startup.AppState
import com.pulsemusicplayer.app.R
import launcher.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Onboarding: a first-run user reaches Home through the guide. */
@RunWith(RobolectricTestRunner::class)
class GuideTest {

    @Test
    fun startWithoutNotificationPermissionLeadsThroughTheNoticeToHome() {
        AppState.organicUser = false
        PrefsStore.guideShowed = false
        // A precondition: the default config has Notification_off set to 1, the value this path
        // relies on.
        assertEquals(1, PrefsStore.config.Notification_off)
        val runner = AppRunner()
        val guide = runner.open(Intent(RuntimeEnvironment.getApplication(), GuideActivity::class.java))
        runner.run(2)
        // Opening the guide alone marks it as shown, before any click.
        assertTrue(PrefsStore.guideShowed)

        // POST_NOTIFICATIONS is not granted, and the notice was not shown yet: Start opens the notice.
        guide.findViewById<View>(R.id.tv_start).performClick()
        runner.run(1)
        // The newest opened screen is the one the Start click opened.
        val notice = runner.opened.last()
        assertTrue(notice is GuideNoticeActivity)
        assertTrue(guide.isFinishing)

        notice.findViewById<View>(R.id.iv_skip).performClick()
        runner.run(1)
        val home = runner.opened.last()
        assertTrue(home is HomeActivity)
        // Home knows it came from the guide through the fromGuide extra.
        assertTrue(home.intent.getBooleanExtra("fromGuide", false))
        assertTrue(notice.isFinishing)
    }
}
