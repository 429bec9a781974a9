package settings

import androidx.test.core.app.ApplicationProvider
import app.discover.PrefsStore
import app.startup.AppState
import com.obrenia.music.ui.activity.DownloadQualityActivity
import com.obrenia.music.ui.activity.FeedbackActivity
import com.obrenia.music.ui.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingActivityTest {

    @Test
    fun rowsOpenTheirScreensAndQualityRowsSetThePrefs() {
        AppState.application = ApplicationProvider.getApplicationContext()
        PrefsStore.initialize(AppState.application)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        settings.binding.feedback.performClick()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        settings.binding.download.performClick()
        assertEquals(DownloadQualityActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        PrefsStore.cellularDownloadQuality = 1
        val quality = Robolectric.buildActivity(DownloadQualityActivity::class.java).setup().get()
        quality.binding.cellularHigh.performClick()
        assertEquals(2, PrefsStore.cellularDownloadQuality)
    }
}
