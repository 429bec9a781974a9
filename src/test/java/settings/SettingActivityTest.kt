/*
 * Checks the settings screen under Robolectric. One test clicks rows, reads which activity each
 * click starts and what a quality row writes to PrefsStore. The other test sets the sleep timer,
 * lets simulated time pass and reopens the pop. Both tests set up AppState.application and
 * PrefsStore before building any activity.
 */
package settings

import androidx.test.core.app.ApplicationProvider
import android.os.Looper
import app.discover.PrefsStore
import app.player2.PlayerSleepTimer
import app.popup.SleepTimerPop
import com.pulsemusicplayer.app.R
import java.time.Duration
import app.startup.AppState
import com.obrenia.music.ui.activity.DownloadQualityActivity
import com.obrenia.music.ui.activity.FeedbackActivity
import com.obrenia.music.ui.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plain android.app.Application takes the place of the one the manifest names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingActivityTest {

    @Test
    fun rowsOpenTheirScreensAndQualityRowsSetThePrefs() {
        AppState.application = ApplicationProvider.getApplicationContext()
        PrefsStore.initialize(AppState.application)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        settings.binding.feedback.performClick()
        // nextStartedActivity takes the intent off the queue, so the next check sees only the
        // intent from the download click.
        assertEquals(FeedbackActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        settings.binding.download.performClick()
        assertEquals(DownloadQualityActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        // Starting at 1 means that reading 2 afterwards shows the click wrote the pref.
        PrefsStore.cellularDownloadQuality = 1
        val quality = Robolectric.buildActivity(DownloadQualityActivity::class.java).setup().get()
        quality.binding.cellularHigh.performClick()
        assertEquals(2, PrefsStore.cellularDownloadQuality)
    }

    @Test
    fun aReopenedSleepTimerShowsTheTimeLeft() {
        AppState.application = ApplicationProvider.getApplicationContext()
        PrefsStore.initialize(AppState.application)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        SleepTimerPop(settings).apply {
            show()
            binding.seekbar.progress = 20
            binding.tvSet.performClick()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))

        val again = SleepTimerPop(settings).apply { show() }
        shadowOf(Looper.getMainLooper()).idle()
        // The timer was set to 20, and five simulated minutes later about 15 remain; 14 is
        // accepted as well.
        assertTrue(again.binding.seekbar.progress in 14..15)
        assertTrue(again.binding.title.text.startsWith(settings.getString(R.string.playback_will_stop_in, "")))
        // The timer is held in PlayerSleepTimer, not in the activity, so it is cancelled before
        // the test ends.
        PlayerSleepTimer.timer?.cancel()
    }
}
