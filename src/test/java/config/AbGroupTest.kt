/*
 * Checks that ConfigManager keeps the A/B group picked on the first config fetch. The config base
 * URL comes from a system property that the test sets and tearDown clears. fetch() waits until
 * both the server and the store have seen a new request. The first fetch picks and stores a group;
 * three later fetches must return the same stored name and group.
 */
package config

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigManager
import app.discover.PrefsStore
import app.startup.AppState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ConfigManager against the stand-in config server: the A/B group picked at the first fetch is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AbGroupTest {

    @After
    fun tearDown() {
        ConfigServer.stop()
        System.clearProperty(ConfigManager.BASE_URL_PROPERTY)
    }

    /**
     * Waits up to 10 seconds, checking every 20 ms. It needs both a new request counted by the
     * server and the userFirstRequested flag set again, which fetch() clears first, so it does not
     * return before the fetch is answered.
     */
    private fun fetch() {
        val before = ConfigServer.configRequests
        PrefsStore.userFirstRequested = false
        ConfigManager.getData()
        val end = System.currentTimeMillis() + 10_000
        while (ConfigServer.configRequests == before || !PrefsStore.userFirstRequested) {
            check(System.currentTimeMillis() < end) { "no config from the stand-in server" }
            Thread.sleep(20)
        }
    }

    @Test
    fun theGroupPickedAtTheFirstFetchIsKept() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppState.application = app
        PrefsStore.initialize(app)
        // An empty stored group, so the first fetch has to pick one.
        PrefsStore.testGroupName = ""
        System.setProperty(ConfigManager.BASE_URL_PROPERTY, ConfigServer.start())

        fetch()
        val picked = PrefsStore.testGroupName
        // The stored name has the form "test,group". The part before the first comma must be
        // feedback_time, and the group is the part after the last comma.
        val group = picked.split(",").last()
        assertEquals("feedback_time", picked.split(",").first())
        assertEquals(group, PrefsStore.config.test_group)
        // The group picks the value: group A gives feedback_time 3 and any other group gives 10.
        assertEquals(if (group == "A") 3 else 10, PrefsStore.config.feedback_time)

        // Later fetches must neither pick again nor change the stored name.
        repeat(3) {
            fetch()
            assertEquals(picked, PrefsStore.testGroupName)
            assertEquals(group, PrefsStore.config.test_group)
        }
    }
}
