/*
 * Sends feedback from FeedbackActivity to a local config server. ConfigManager.getData() runs
 * first because the base URL for the app's requests is taken from that fetch. A too-short text
 * only shows a toast and sends nothing. A full text is posted; the screen finishes once the answer
 * comes back, and the server records the JSON body.
 */
package config

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigManager
import app.discover.PrefsStore
import app.startup.AppState
import com.obrenia.music.ui.activity.FeedbackActivity
import com.pulsemusicplayer.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackTest {

    @After
    fun stop() {
        ConfigServer.stop()
        System.clearProperty(ConfigManager.BASE_URL_PROPERTY)
    }

    @Test
    fun feedbackReachesTheServerAndShortTextIsNotSent() {
        AppState.application = ApplicationProvider.getApplicationContext()
        PrefsStore.initialize(AppState.application)
        System.setProperty(ConfigManager.BASE_URL_PROPERTY, ConfigServer.start())
        // As at the program's start: the config fetch points the app's requests at the server.
        ConfigManager.getData()
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()

        // The text is too short to send, so the click shows the "write a bit more" toast.
        activity.binding.editDetail.setText("  short ")
        activity.binding.editEmail.setText("listener@pulse.test")
        activity.binding.tvSubmit.performClick()
        // Runs the main looper so the toast is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.please_write_a_bit_more), ShadowToast.getTextOfLatestToast())
        assertTrue(ConfigServer.feedbacks.isEmpty())

        activity.binding.tvSubmit.tag = 0L
        activity.binding.editDetail.setText("The player stops after two songs")
        activity.binding.tvSubmit.performClick()
        // Polls for up to 10 seconds, running the main looper each time so the answer, which
        // arrives on another thread, can finish the screen.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing) {
            assertTrue("feedback not answered", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single() requires exactly one feedback, so the short text must not have been sent
        // either.
        val sent = ConfigServer.feedbacks.single()
        // The server receives the detail under "depicted" and the email under "mailbox".
        assertEquals("The player stops after two songs", sent.get("depicted").asString)
        assertEquals("listener@pulse.test", sent.get("mailbox").asString)
        assertEquals(activity.getString(R.string.feedback_successful), ShadowToast.getTextOfLatestToast())
    }
}
