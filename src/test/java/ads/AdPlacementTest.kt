/*
 * Drives AdController and AdPlace against configs written straight into AdController.configs, with
 * no remote config. Each test fills the shared maps and sets stored eCPMs or entry counters in
 * PrefsStore. It then checks which AdSource a place selects, when tryShowAd or showAd shows a
 * loaded ad, and what a load without fill leaves in loadingFlags, loadedModels and
 * SplashActivity.pendingTypes. Those maps and prefs live for the whole process, so setUp must
 * clear them before every test. Otherwise one test's loaded model or counter would change the next
 * test's result.
 */
package ads

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.discover.PrefsStore
import app.startup.AppState
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.obrenia.music.ad.AdHostContext
import com.obrenia.music.data.bean.AdConfig
import com.obrenia.music.data.bean.AdModel
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.data.bean.AdSource
import com.obrenia.music.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** Which source a place uses, when a loaded ad is shown, and what a load without fill leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdPlacementTest {

    /**
     * Bare subclass so Robolectric can build a real AdHostContext to call tryShowAd and showAd on.
     */
    class Host : AdHostContext()

    /** An interstitial that is already loaded; show() only counts. */
    class CountingInterstitial : InterstitialAd() {
        /**
         * Incremented by show(); the interval test compares it before and after each entry to tell
         * whether that entry showed the ad.
         */
        var shows = 0
        /**
         * These overrides return nothing or ignore their argument, so whatever the controller
         * calls on the ad before show() has no effect.
         */
        override fun getResponseInfo(): ResponseInfo? = null
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {}
        override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
        override fun show(activity: Activity) { shows++ }
    }

    /**
     * AdSource takes scale before format, interval before first, and the band ninth, so the
     * arguments are placed by position here and every other field is null.
     */
    private fun source(id: String, format: String, scale: Int, band: String? = null, first: Int? = null, interval: Int? = null) =
        AdSource(id, scale, format, null, interval, first, null, null, band, null, null, null, null)

    @Before
    fun setUp() {
        // Gives the code under test its application context before any prefs are written.
        AppState.application = ApplicationProvider.getApplicationContext()
        // AdController's maps are shared by the whole process; clearing them keeps a model loaded
        // or a flag set by an earlier test from deciding this one.
        AdController.configs.clear()
        AdController.loadedModels.clear()
        AdController.loadingFlags.clear()
        PrefsStore.umpJudged = true
        // Entry counters and the record of full-screen shows are reset, so the interval test
        // counts from its own first entry.
        PrefsStore.clickIntoTimes = 0
        PrefsStore.clickIntoFitTimes = 0
        PrefsStore.fullAdShowTimes = ""
        // The no-fill test looks for "int" here, so entries from an earlier test must go.
        SplashActivity.pendingTypes.clear()
    }

    @Test
    fun eCpmBandsPickTheSourceOfTheHigherFormat() {
        // Each format has a low band (0, 5] and a high band (5, 100]; the fnav sources carry scale
        // 9, so a pick of int-high shows that scale does not decide once eCPMs are known.
        AdController.configs[AdPlace.oneint] = AdConfig(true, "oneint", listOf(
            source("int-low", "int", 1, "0,5"), source("int-high", "int", 1, "5,100"),
            source("fnav-low", "fnav", 9, "0,5"), source("fnav-high", "fnav", 9, "5,100"),
        ))
        // int's eCPM is the higher, so the int sources are searched and 7 falls in (5, 100],
        // giving int-high.
        PrefsStore.intAdEcpm = 7f
        PrefsStore.fnavAdEcpm = 3f
        assertEquals("int-high", AdPlace.oneint.selectAdSource()?.adId)
        // Equal eCPMs go to fnav; 3 lies in (0, 5].
        PrefsStore.intAdEcpm = 3f
        assertEquals("fnav-low", AdPlace.oneint.selectAdSource()?.adId)
        // An eCPM in no band gives no source.
        PrefsStore.intAdEcpm = 500f
        // 500 is above 100, the top of every band, and the expected result is null rather than any
        // other source.
        assertNull(AdPlace.oneint.selectAdSource())
    }

    @Test
    fun withoutECpmsTheLargestScaleWins() {
        // Nothing stored yet (no ad shown): both eCPMs read as "not set".
        AdController.configs[AdPlace.oneint] = AdConfig(true, "oneint", listOf(
            source("a", "int", 3), source("b", "fnav", 12), source("c", "int", 7),
        ))
        // With no eCPM to compare, format plays no part and the largest adScale wins: 12 for b
        // beats 7 and 3.
        assertEquals("b", AdPlace.oneint.selectAdSource()?.adId)
    }

    @Test
    fun firstDisplayThenEveryIntervalShowsTheLoadedInterstitial() {
        // With first = 2 and interval = 3, the expected shows are at entries 2, 5 and 8.
        val src = source("int-1", "int", 5, first = 2, interval = 3)
        AdController.configs[AdPlace.oneint] = AdConfig(true, "oneint", listOf(src))
        val ad = CountingInterstitial()
        // Planted under the "full" key as already loaded, so tryShowAd has an interstitial to show
        // from the first entry.
        AdController.loadedModels["full"] = AdModel(ad = ad, place = AdPlace.oneint, adSource = src, time = System.currentTimeMillis())
        // get() without setup(): the activity is only constructed, which is enough to pass as the
        // host.
        val host = Robolectric.buildActivity(Host::class.java).get()

        val shownAt = mutableListOf<Int>()
        // Entry 2 is the first display, 5 comes three entries after 2, and 8 three after 5;
        // entries 1, 3, 4, 6 and 7 show nothing.
        for (time in 1..8) {
            val before = ad.shows
            host.tryShowAd(AdPlace.oneint, AdScene.pylcp)
            if (ad.shows > before) shownAt += time
        }
        // First display at 2; then once 3 more entries have passed since the last show.
        assertEquals(listOf(2, 5, 8), shownAt)
        // Every call counts as an entry whether or not it shows, so both counters reach 8.
        assertEquals(8, PrefsStore.clickIntoTimes)
        assertEquals(8, PrefsStore.clickIntoFitTimes)
    }

    @Test
    fun startPlaceWithoutFillReportsItsFormatAndShowGoesOn() {
        // The int source is loaded for real here, and the test expects the request to come back
        // without fill.
        AdController.configs[AdPlace.start] = AdConfig(true, "start", listOf(source("int-s", "int", 5)))
        AdController.load(AdPlace.start, AdScene.cdstart)
        // The flag is set as soon as the request starts, keyed by the "full" slot rather than by
        // the place.
        assertEquals(true, AdController.loadingFlags["full"])

        // Runs the queued main-looper work so the load's no-fill answer is delivered before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        // The no-fill answer clears the flag and tells the splash this format is done.
        assertEquals(false, AdController.loadingFlags["full"])
        assertTrue(SplashActivity.pendingTypes.contains("int"))
        assertFalse(AdController.loadedModels.containsKey("full"))

        // With nothing loaded, showing continues at once.
        var continued = false
        // With no model under "full", the callback has already run by the time showAd returns.
        AdController.showAd(Robolectric.buildActivity(Host::class.java).get(), AdPlace.start, AdScene.cdstart) { continued = true }
        assertTrue(continued)
    }

    @Test
    fun aPlaceWithoutTheFormatToLoadOrShowLetsTheCallerGoOn() {
        // fnav's eCPM is known and int's is not, so an int source is wanted; the place has none.
        AdController.configs[AdPlace.oneint] = AdConfig(true, "oneint", listOf(source("fnav-1", "fnav", 5)))
        PrefsStore.intAdEcpm = 1E6f
        PrefsStore.fnavAdEcpm = 4f
        AdController.load(AdPlace.oneint, AdScene.pylcp)
        // The place has no int source, so the load puts nothing into loadedModels.
        assertTrue(AdController.loadedModels.isEmpty())

        // A loaded open ad is shown only at the start places; elsewhere the caller goes on.
        val open = object : AppOpenAd() {
            override fun getResponseInfo(): ResponseInfo? = null
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {}
            override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
            override fun show(activity: Activity) {}
        }
        // Stored under "open" and tied to the start place, so a show at oneint must pass over it.
        AdController.loadedModels["open"] = AdModel(ad = open, place = AdPlace.start, adSource = source("open-1", "open", 5), time = System.currentTimeMillis())
        var continued = false
        // Asked for oneint, where the only loaded model is an open ad, so nothing is shown and the
        // callback runs.
        AdController.showAd(Robolectric.buildActivity(Host::class.java).get(), AdPlace.oneint, AdScene.pylcp) { continued = true }
        assertTrue(continued)
    }
}
