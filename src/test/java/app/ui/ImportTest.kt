/*
 * Runs ImportActivity and HomeActivity against a local CatalogServer that YouTube.baseUrl is
 * pointed at. A real sign-in is posted to the server to get a cookie. The cookie is stored in
 * PrefsStore and set on BrowseRepository before the screen opens. The import test then lists the
 * account's playlists, selects the first and checks the database row. The expired-cookie test
 * waits for the cookie to be dropped and the sign-in sheet to return. tearDown clears auth and
 * stops the server so each test starts signed out.
 */
package app.ui

import androidx.core.view.children
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.popup.LoginPop
import androidx.test.core.app.ApplicationProvider
import app.discover.PrefsStore
import app.startup.AppState
import app.youtube.BrowseRepository
import catalog.CatalogServer
import com.drake.brv.utils.models
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.ui.activity.ImportActivity
import com.pulsemusicplayer.app.R
import com.zionhuang.innertube.YouTube
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.Executors

/** The account's playlists are listed and imported with the sign-in cookie; a 401 drops the cookie. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImportTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        AppState.application = app
        YouTube.baseUrl = CatalogServer.start()
    }

    @After
    fun tearDown() {
        BrowseRepository.clearAuth("")
        CatalogServer.stop()
    }

    /**
     * Pumps the main looper every 20 ms for up to 10 seconds, then asserts once, so a timeout
     * fails on the condition itself.
     */
    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    /**
     * Posts the credentials with the given ttl and returns the cookie's name=value part, dropping
     * the attributes after the first ';'.
     */
    private fun signIn(ttl: Int = 3600): String {
        val connection = java.net.URL(YouTube.baseUrl + "signin").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("email=listener%40pulse.test&password=pulse123&ttl=$ttl".toByteArray()) }
        return connection.getHeaderField("Set-Cookie").substringBefore(';')
    }

    // As the app does: the stored cookie goes on the requests at start, the Library opens the screen.
    private fun openImport(cookie: String): ImportActivity {
        PrefsStore.ytbCookie = cookie
        BrowseRepository.setCookie(PrefsStore.ytbCookie)
        return Robolectric.buildActivity(ImportActivity::class.java, Intent(app, ImportActivity::class.java)).setup().get()
    }

    @Test
    fun theAccountsPlaylistIsImportedIntoTheLibrary() {
        val activity = openImport(signIn())
        val list = activity.binding.recyclerView
        // The rows arrive after the screen opens, so the test waits for models before reading
        // titles.
        waitFor { list.models.orEmpty().isNotEmpty() }
        assertEquals(listOf("Road Trip", "Quiet Mornings"), list.models!!.map { (it as CustomAlbum).title })
        // Measured and laid out by hand at 1080×1920 so the first row exists as a child view to
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<View>(R.id.item_youtube_playlist_layout).performClick()
        val chosen = list.models!![0] as CustomAlbum
        assertTrue(chosen.selected)
        activity.binding.tvImport.performClick()
        // The import ends by finishing the activity; the saved row is then read on a separate
        // single-thread executor.
        waitFor { activity.isFinishing }
        val saved = Executors.newSingleThreadExecutor().submit<CustomAlbum?> { MusicDatabase.getSongDao().getById(chosen.id) }.get()!!
        assertEquals("Road Trip", saved.title)
        // The saved songs must match the catalog playlist's song ids, in order.
        assertEquals(CatalogServer.catalog.playlist(chosen.id)!!.songs, saved.songs.map { it.mediaId })
        assertEquals(app.getString(R.string.import_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anExpiredCookieIsCleared() {
        // A ttl of 0 gives a cookie that is already expired when the screen uses it.
        val activity = openImport(signIn(ttl = 0))
        waitFor { PrefsStore.ytbCookie.isEmpty() }
        assertTrue(!BrowseRepository.isLoggedIn())
        assertEquals(app.getString(R.string.account_expired), ShadowToast.getTextOfLatestToast())
        // The sign-in sheet opens again after the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        val decor = activity.window.decorView as ViewGroup
        // The sheet is looked for among the decor view's direct children.
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is LoginPop })
    }

    @Test
    fun theImportGuideShowsOnTheFirstLibraryVisitOnly() {
        // Set before the activities are built, with prefs initialized afresh.
        AppState.organicUser = false
        PrefsStore.initialize(app)
        val guides = { home: android.app.Activity ->
            (home.window.decorView as android.view.ViewGroup).children.count { it is app.popup.ImportGuidePopup }
        }
        val first = Robolectric.buildActivity(com.obrenia.music.ui.activity.HomeActivity::class.java).setup().get()
        // Index 2 is the tab treated here as the Library.
        first.binding.bottomTab.selectTab(2)
        waitFor { guides(first) == 1 }
        // A second HomeActivity in the same process and prefs; the guide must not show again.
        val next = Robolectric.buildActivity(com.obrenia.music.ui.activity.HomeActivity::class.java).setup().get()
        next.binding.bottomTab.selectTab(2)
        // The looper is drained once, and the count must still be zero afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, guides(next))
    }
}
