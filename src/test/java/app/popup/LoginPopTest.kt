/*
 * Shows LoginPop over a bare activity and feeds it cookie strings as a sign-in page would. The
 * test checks that only a cookie with a session is kept in PrefsStore and BrowseRepository.
 * Keeping it must also close the sheet and run the continuation exactly once.
 */
package app.popup

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import app.discover.PrefsStore
import app.startup.AppState
import app.youtube.BrowseRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginPopTest {

    @Test
    fun signInCookieIsKeptAndTheImportContinues() {
        AppState.application = ApplicationProvider.getApplicationContext()
        // Both the stored cookie and the repository's auth are cleared so the test starts signed
        // out.
        PrefsStore.ytbCookie = ""
        BrowseRepository.clearAuth("")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var continued = 0
        val pop = LoginPop(activity) { continued++ }
        pop.show()
        assertTrue(pop.isShow)

        // A page without a session leaves the sheet open.
        pop.captureCookie("PREF=1")
        assertEquals("", PrefsStore.ytbCookie)
        assertTrue(pop.isShow)

        // With SID present, the whole string is stored exactly as given.
        pop.captureCookie("PREF=1; SID=abc")
        assertEquals("PREF=1; SID=abc", PrefsStore.ytbCookie)
        assertTrue(BrowseRepository.isLoggedIn())
        assertFalse(pop.isShow)
        assertEquals(1, continued)
    }
}
