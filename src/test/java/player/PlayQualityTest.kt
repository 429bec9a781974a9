/*
 * Checks that the play-quality preference for the active network type decides which stream URL a
 * song resolves to. Each step sets Robolectric's active network, plays one song through
 * AppState.stats and polls StreamDataSource's URL cache until that song's entry appears, running
 * the main looper between polls. The catalogue server, whose address becomes YouTube.baseUrl,
 * answers the requests, and tearDown stops playback and the server after every test.
 */
package player

import launcher.hostPlaybackService
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.discover.PrefsStore
import app.player2.StreamDataSource
import app.startup.AppState
import catalog.CatalogServer
import com.obrenia.music.data.bean.SongEntity
import com.zionhuang.innertube.YouTube
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.concurrent.TimeUnit

/** The play quality of the network in use picks the format whose URL the player requests. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayQualityTest {

    /**
     * Playback and the catalogue server live in shared objects that outlive one test, so both are
     * stopped here and the next test starts them again.
     */
    @After
    fun tearDown() {
        AppState.stats.stop()
        CatalogServer.stop()
    }

    /**
     * Makes Robolectric's ConnectivityManager report a connected network of the given type, which
     * is what switches between the cellular and Wi-Fi quality settings.
     */
    private fun network(type: Int) = shadowOf(AppState.connectivity).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
    )

    /** Plays the song alone (so no next song is resolved early) and returns the URL it was resolved to. */
    private fun playedUrl(song: SongEntity): String {
        AppState.stats.play(0, listOf(song), true)
        // The song counts as resolved once its media id is a cache key; the main looper and real
        // time both advance so scheduled work and server replies can finish.
        val end = System.currentTimeMillis() + 15_000
        while (!StreamDataSource.songUrlCache.containsKey(song.mediaId)) {
            check(System.currentTimeMillis() < end) { "timed out waiting for ${song.mediaId}" }
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // The cache value is a pair whose first element is the resolved URL.
        return StreamDataSource.songUrlCache.getValue(song.mediaId).first
    }

    @Test
    fun cellularAndWifiQualitiesPickTheirFormats() {
        // The test runs under a plain Application, so the app's context is set by hand before the
        // service is hosted.
        AppState.application = ApplicationProvider.getApplicationContext()
        hostPlaybackService()
        YouTube.baseUrl = CatalogServer.start()
        val songs = firstAlbumSongs()
        // Both qualities are set before anything plays so the first resolution already uses them.
        PrefsStore.cellularPlayQuality.value = 1
        PrefsStore.wifiPlayQuality.value = 2

        network(ConnectivityManager.TYPE_MOBILE)
        // Each network plays a different song, because a song already in the cache would end the
        // wait at once and return the earlier URL.
        val standard = playedUrl(songs[0])
        assertTrue(standard, standard.endsWith("&rate=4000"))

        network(ConnectivityManager.TYPE_WIFI)
        val high = playedUrl(songs[1])
        // Wi-Fi quality 2 must give the plain videoplayback URL for that song's id with no rate
        // parameter at all.
        assertTrue(high, high.startsWith(YouTube.baseUrl + "videoplayback?id=" + songs[1].mediaId) && "rate=" !in high)
    }
}
