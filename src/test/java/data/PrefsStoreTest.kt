/*
 * Checks that values written through PrefsStore are read back after PrefsStore.initialize runs
 * again on the same application. This covers a plain string, an observable value and a copied
 * config object.
 */
package data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.discover.PrefsStore
import app.startup.AppState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefsStoreTest {

    @Test
    fun valuesSurviveReopeningTheStore() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppState.application = app
        PrefsStore.initialize(app)
        PrefsStore.ytbCookie = "SID=abc"
        // cycleMode is an observable holder, and setting its value writes the stored int.
        PrefsStore.cycleMode.value = 2
        // The config is replaced as a whole; copy changes only offline_songs.
        PrefsStore.config = PrefsStore.config.copy(offline_songs = 42)

        // Opening the store again, as a new process does, reads what was written.
        PrefsStore.initialize(app)
        assertEquals("SID=abc", PrefsStore.ytbCookie)
        // Reads the raw key with 0 as the default, so 2 proves the value reached the store.
        assertEquals(2, PrefsStore.kv().decodeInt("cycleMode", 0))
        assertEquals(42, PrefsStore.config.offline_songs)
    }
}
