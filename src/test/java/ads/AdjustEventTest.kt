/*
 * Checks which events AdRevenueTracker and AdModel pass on to the Adjust SDK. A JDK dynamic proxy
 * is installed through AdjustFactory as the SDK's activity handler. Each trackEvent call then
 * records its event token in a shared list. setUp must install the proxy before Adjust.onCreate
 * and grant INTERNET so the config is accepted. It clears the list last, so only the test's own
 * events are seen.
 */
package ads

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.adtrack.AdRevenueTracker
import app.discover.PrefsStore
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustFactory
import com.adjust.sdk.IActivityHandler
import com.obrenia.music.data.bean.AdModel
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Events go to Adjust only under the token EventCodes maps for their name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdjustEventTest {

    companion object {
        /** Tokens of the events the Adjust SDK was handed, through its own activity-handler hook. */
        val tracked = mutableListOf<String>()

        /**
         * Answers every IActivityHandler call: trackEvent adds the event's token, methods
         * returning a primitive boolean get true, and all others get null.
         */
        private val handler = Proxy.newProxyInstance(
            IActivityHandler::class.java.classLoader, arrayOf(IActivityHandler::class.java)
        ) { _, method, args ->
            if (method.name == "trackEvent") tracked += (args[0] as AdjustEvent).eventToken
            when (method.returnType) {
                java.lang.Boolean.TYPE -> true
                else -> null
            }
        } as IActivityHandler
    }

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppState.application = app
        PrefsStore.initialize(app)
        // Installed before Adjust.onCreate so the SDK uses this handler for the config given
        // below.
        AdjustFactory.setActivityHandler(handler)
        // The SDK checks that the app may use the network before it accepts its config.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        val cfg = AdjustConfig(app, "abcdefghijkl", AdjustConfig.ENVIRONMENT_SANDBOX)
        Adjust.onCreate(cfg)
        // Cleared last, so tokens from earlier tests or from start-up are not counted.
        tracked.clear()
    }

    @Test
    fun mappedEventReachesAdjust() {
        // Reset so the referrer is reported again; the test then expects the flag to be set.
        PrefsStore.referrerReported = false
        AdRevenueTracker.trackAbPackageEvent("utm_source=test")
        // The fixed install-package event, then ab_package under its mapped token.
        assertEquals(listOf("eu096t", "7fzp3f"), tracked)
        assertTrue(PrefsStore.referrerReported)
    }

    @Test
    fun unmappedEventStaysOffAdjust() {
        // A malformed dsp_rank fails the eCPM prediction; "predicted_error" has no token.
        val source = AdSource("id", 1, "int", null, null, null, null, null, null, null, null, "x-y", null)
        // The source's twelfth argument, "x-y", is the malformed dsp_rank; logPredictedEcpm is
        // called with false.
        AdModel(place = AdPlace.oneint, adSource = source).logPredictedEcpm(false)
        assertEquals(emptyList<String>(), tracked)
    }
}
