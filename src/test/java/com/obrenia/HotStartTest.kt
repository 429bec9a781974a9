/*
 * Checks a hot start: a screen that goes to the background and comes back gets SplashActivity
 * opened over it with the toPrevious extra. That splash must then finish without opening Home or
 * the guide. The order matters: the app's providers are installed, Home is set up and then
 * stopped, time passes, and earlier start requests are drained. Only then is Home resumed and the
 * next started activity read.
 */
package com.obrenia

import android.os.Looper
import app.startup.AppState
import com.obrenia.music.ui.activity.GuideActivity
import com.obrenia.music.ui.activity.HomeActivity
import com.obrenia.music.ui.activity.SplashActivity
import launcher.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Hot start. The process lifecycle is one static object, so this test keeps a class (a JVM)
 * of its own: activities left started by other tests would hold the process in the foreground.
 */
@RunWith(RobolectricTestRunner::class)
class HotStartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun hotStartShowsSplashOverThePreviousScreenAndReturns() {
        // An organic user, so the flow takes no guide branch.
        AppState.organicUser = true
        // The wall clock does not move with the test's looper, so the timeout is taken as elapsed.
        AppState.timeoutSeconds = 0
        val runner = AppRunner()
        runner.installProviders()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The app goes to the background, then comes back.
        home.pause().stop()
        // Advances the main looper by two seconds while Home is stopped, so work posted at the
        // stop runs before the return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Drains the activities started so far, so the read after resume sees only what the return
        // to the foreground starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        home.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("toPrevious", false))
        // The splash intent is opened by the runner directly, because Robolectric only records
        // started activities.
        val splash = runner.open(next)
        runner.run(40)
        assertTrue(splash.isFinishing)
        // Returning to the previous screen means no new Home or Guide screen is opened.
        assertTrue(runner.opened.none { it is HomeActivity || it is GuideActivity })
    }
}
