/*
 * Drives AdController, SplashActivity and NavActivity under Robolectric with a fake host activity
 * and a stub native ad. The tests check what each ad format does when nothing loads and how the
 * day's counters reset. setUp empties the controller's config, model and loading maps, marks
 * consent as judged, and puts both eCPMs back to 1E6f, so no test sees state left by another.
 * Posted main-thread work runs only when a test calls idle or idleFor on the looper shadow.
 */
package ads

import android.content.Intent
import android.os.Looper
import android.view.View
import app.discover.PrefsStore
import app.media.ext.ViewUtils
import app.popup.LoadingPop
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.obrenia.music.ad.AdHostContext
import com.obrenia.music.ad.NavActivity
import com.obrenia.music.data.bean.AdConfig
import com.obrenia.music.data.bean.AdModel
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.data.bean.AdSource
import com.obrenia.music.ui.activity.SplashActivity
import launcher.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The daily counter reset, the no-fill path of the open, reward, native and full-screen native formats, NavActivity's countdown. */
@RunWith(RobolectricTestRunner::class)
class AdNoFillTest {

    /**
     * An empty AdHostContext subclass, so that Robolectric can build an activity of that type.
     */
    class Host : AdHostContext()

    /**
     * Returns fixed texts and null for the icon, media and response info; the paid-event listener
     * and destroy do nothing.
     */
    class FakeNative : NativeAd() {
        override fun getHeadline() = "Headline"
        override fun getBody() = "Body"
        override fun getCallToAction() = "Install"
        override fun getIcon(): Image? = null
        override fun getMediaContent(): MediaContent? = null
        override fun getResponseInfo(): ResponseInfo? = null
        override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
        override fun destroy() {}
    }

    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Builds a source with the given id and format; every other argument is the same in all tests.
     */
    private fun source(id: String, format: String) =
        AdSource(id, 5, format, null, null, null, null, null, "0,100", null, null, null, null)

    @Before
    fun setUp() {
        AdController.configs.clear()
        AdController.loadedModels.clear()
        AdController.loadingFlags.clear()
        PrefsStore.umpJudged = true
        PrefsStore.intAdEcpm = 1E6f
        PrefsStore.fnavAdEcpm = 1E6f
        SplashActivity.pendingTypes.clear()
    }

    /** Loads [format] at [place]; the no-fill answer clears the [slot] flag and leaves nothing loaded. */
    private fun loadWithoutFill(place: AdPlace, format: String, slot: String) {
        // One enabled config with a single source named <format>-1, so the controller has exactly
        // one source to try.
        AdController.configs[place] = AdConfig(true, place.name, listOf(source("$format-1", format)))
        AdController.load(place, AdScene.none)
        // The flag is set before load returns, and it goes back to false only after the queued
        // work runs in idle.
        assertEquals(true, AdController.loadingFlags[slot])
        looper.idle()
        assertEquals(false, AdController.loadingFlags[slot])
        assertFalse(AdController.loadedModels.containsKey(slot))
    }

    @Test
    fun splashOfANewDayResetsTheDailyCounters() {
        // A date other than today makes the next launch count as a new day.
        PrefsStore.coldStartDate = "1 Jan 2020"
        PrefsStore.clickIntoTimes = 7
        PrefsStore.clickIntoFitTimes = 6
        PrefsStore.backTimes = 3
        PrefsStore.fullAdShowTimes = "{\"int-1\":4}"
        AppRunner().launch()
        assertEquals(ViewUtils.currentDateString(), PrefsStore.coldStartDate)
        assertEquals(listOf(0, 0, 0), listOf(PrefsStore.clickIntoTimes, PrefsStore.clickIntoFitTimes, PrefsStore.backTimes))
        // The show-count map is reset to empty JSON along with the three click and back counters.
        assertEquals("{}", PrefsStore.fullAdShowTimes)
        // A second start on the same day keeps them.
        PrefsStore.clickIntoTimes = 2
        AppRunner().launch()
        assertEquals(2, PrefsStore.clickIntoTimes)
    }

    @Test
    fun openWithoutFillTellsTheSplashAndShowGoesOn() {
        loadWithoutFill(AdPlace.htstart, "open", "open")
        // The open load that got no ad leaves "open" in the splash's pending types.
        assertTrue(SplashActivity.pendingTypes.contains("open"))
        var continued = false
        // With nothing loaded, showAd still calls its continuation, so the caller moves on.
        AdController.showAd(Robolectric.buildActivity(Host::class.java).setup().get(), AdPlace.htstart, AdScene.htstart) { continued = true }
        assertTrue(continued)
    }

    @Test
    fun rewardWithoutFillLetsTheLoadingPopTimeOut() {
        AdController.configs[AdPlace.dareward] = AdConfig(true, "dareward", listOf(source("reward-1", "reward")))
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        var result: Boolean? = null
        // result stays null until the pop reports; after the failed load it reports false once 11
        // seconds have passed.
        LoadingPop(host) { result = it }.show()
        looper.idle()
        assertEquals(false, AdController.loadingFlags["reward"])
        looper.idleFor(Duration.ofSeconds(11))
        assertEquals(false, result)
        // Nothing loaded: showing grants nothing.
        AdController.showReward(AdPlace.dareward, host, AdScene.dareward) { result = it }
        assertEquals(false, result)
    }

    @Test
    fun nativeAndFullScreenNativeWithoutFill() {
        // A native place loads in its own slot also once eCPMs have been predicted.
        PrefsStore.intAdEcpm = 3f
        PrefsStore.fnavAdEcpm = 2f
        loadWithoutFill(AdPlace.homenav, "nav", "nav")
        PrefsStore.intAdEcpm = 1E6f
        PrefsStore.fnavAdEcpm = 1E6f
        // A full-screen native (fnav) source loads into the full slot rather than a slot named
        // after its format.
        loadWithoutFill(AdPlace.twoint, "fnav", "full")
        var continued = false
        AdController.showAd(Robolectric.buildActivity(Host::class.java).setup().get(), AdPlace.twoint, AdScene.none) { continued = true }
        assertTrue(continued)
    }

    @Test
    fun navActivityCountdownShowsCloseWhichEndsIt() {
        // A loaded model is put straight into the full slot with the current time, so NavActivity
        // has an ad to show.
        AdController.loadedModels["full"] = AdModel(FakeNative(), AdPlace.oneint, source("fnav-1", "fnav"), System.currentTimeMillis())
        PrefsStore.fullAdShowTimes = "{}"
        val intent = Intent(RuntimeEnvironment.getApplication(), NavActivity::class.java)
            .putExtra("place", "oneint").putExtra("scene", "pylcp")
        val controller = Robolectric.buildActivity(NavActivity::class.java, intent).setup()
        val nav = controller.get()
        looper.idle()
        // Right after the ad is shown, the close button is hidden and the show count for source
        // fnav-1 is 1.
        assertEquals(View.INVISIBLE, nav.binding.ivClose.visibility)
        assertEquals("{\"fnav-1\":1}", PrefsStore.fullAdShowTimes)
        // After 3 seconds of countdown the close button appears and the timer text is hidden.
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, nav.binding.ivClose.visibility)
        assertEquals(View.INVISIBLE, nav.binding.tvTime.visibility)
        nav.binding.ivClose.performClick()
        assertTrue(nav.isFinishing)
        // Destroying the activity removes the shown model from the full slot.
        controller.pause().stop().destroy()
        assertFalse(AdController.loadedModels.containsKey("full"))
    }
}
