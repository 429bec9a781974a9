/*
 * Covers the app's cold start under Robolectric. With no @Config application, the manifest's App
 * is created, and the tests expect it to have stored itself in AppState. AppRunner launches the
 * launcher activity and runs the screens it opens. The tests check which screen ends up current,
 * how the install referrer sets organic mode, and what the guide and Home's tabs look like for
 * each mode.
 */
package com.obrenia

import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.discover.PrefsStore
import app.startup.AppState
import app.startup.InstallReferrerListener
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.obrenia.music.ui.activity.GuideActivity
import com.obrenia.music.ui.activity.HomeActivity
import com.obrenia.music.ui.activity.SplashActivity
import com.obrenia.music.ui.view.BottomTabView
import com.pulsemusicplayer.app.R
import launcher.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** The program's start: App, the install referrer, Splash and the Home shell. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A referrer client that is always ready and whose connection calls do nothing. Its details
     * carry the given URL as install_referrer, so onInstallReferrerSetupFinished can be called
     * directly with OK.
     */
    private class Referrer(private val url: String) : InstallReferrerClient() {
        override fun isReady() = true
        override fun startConnection(listener: InstallReferrerStateListener) {}
        override fun endConnection() {}
        override fun getInstallReferrer() = ReferrerDetails(Bundle().apply { putString("install_referrer", url) })
    }

    @Test
    fun coldStartSetsUpTheAppAndTracksTheCurrentScreen() {
        // The same application object must be in AppState, as App registers it when it is created.
        assertSame(app, AppState.application)
        val runner = AppRunner()
        runner.launch()
        runner.run(40)
        val home = runner.current()
        // Which of the two screens ends current depends on the organic mode and the stored guide
        // flag, so either is accepted.
        assertTrue(home is HomeActivity || home is GuideActivity)
        // One splash: the process's first start is no return from the background.
        assertEquals(1, runner.opened.count { it is SplashActivity })
        // The lifecycle callbacks registered by App keep the current screen, splash and guide aside.
        if (home is HomeActivity) assertSame(home, AppState.dataStore)
        // First-open time is recorded during start, so it must be above zero afterwards.
        assertTrue(PrefsStore.userFirstOpenTime > 0)
    }

    @Test
    fun referrerDecidesOrganicMode() {
        // A referrer whose medium is organic makes the user organic.
        InstallReferrerListener(Referrer("utm_source=google-play&utm_medium=organic"), app as App)
            .onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK)
        assertTrue(AppState.isOrganicUser())
        // A second result replaces the first: a paid medium turns organic mode off again.
        InstallReferrerListener(Referrer("utm_source=ads&utm_medium=cpc"), app as App)
            .onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK)
        assertFalse(AppState.isOrganicUser())
    }

    @Test
    fun splashOpensGuideOnFirstRunOfNonOrganicUser() {
        AppState.organicUser = false
        // The guide has not been shown, so a non-organic user must see it.
        PrefsStore.guideShowed = false
        val runner = AppRunner()
        runner.launch()
        runner.run(40)
        assertTrue(runner.opened.any { it is GuideActivity })
        assertFalse(runner.opened.any { it is HomeActivity })
    }

    @Test
    fun organicUserGetsLocalAndLibraryTabs() {
        AppState.organicUser = true
        val runner = AppRunner()
        runner.launch()
        runner.run(40)
        val home = runner.current() as HomeActivity
        val pager = home.findViewById<ViewPager2>(R.id.viewpager2)
        // In organic mode the home pager holds exactly two pages.
        assertEquals(2, pager.adapter!!.itemCount)
        val tabs = home.findViewById<BottomTabView>(R.id.bottomTab)
        // The discover tab is hidden in this mode.
        assertFalse(tabs.binding.tvDiscover.isShown)
        tabs.selectTab(1)
        // Selecting bottom tab 1 must move the pager to page 1.
        assertEquals(1, pager.currentItem)
    }
}
