package player

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.player2.StreamDataSource
import app.startup.AppState
import app.youtube.BrowseRepository
import app.media.ext.remoteToSongEntity
import catalog.CatalogServer
import com.obrenia.music.data.bean.PlayState
import com.zionhuang.innertube.YouTube
import com.zionhuang.innertube.models.SongItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogPlaybackTest {
    private lateinit var baseUrl: String

    @Before
    fun setUp() {
        AppState.application = ApplicationProvider.getApplicationContext()
        baseUrl = CatalogServer.start()
        YouTube.baseUrl = baseUrl
    }

    @After
    fun tearDown() {
        AppState.stats.stop()
        CatalogServer.stop()
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun anAlbumsSongsPlayFromTheirResolvedStreamUrls() {
        val album = CatalogServer.catalog.albums.first()
        val songs = runBlocking { BrowseRepository.getAlbumPage(album.id, false) }.getOrThrow()
            .songs.map { (it as SongItem).remoteToSongEntity(album.id) }
        assertTrue(songs.size >= 2)

        val stats = AppState.stats
        stats.play(0, songs, false)
        waitUntil("playing") { stats.playState.value == PlayState.Playing }
        assertEquals(songs[0].mediaId, stats.currentSong.value?.mediaId)
        // The media id was turned into the server's stream URL, kept until it expires.
        val (url, expiry) = StreamDataSource.songUrlCache.getValue(songs[0].mediaId)
        assertTrue(url, url.startsWith(baseUrl + "videoplayback?id=" + songs[0].mediaId))
        assertTrue(expiry > System.currentTimeMillis() + 21_000_000L)

        stats.next()
        waitUntil("second song playing") {
            stats.currentSong.value?.mediaId == songs[1].mediaId && stats.playState.value == PlayState.Playing
        }
        assertTrue(stats.player.currentPosition >= 0)
        assertTrue(StreamDataSource.songUrlCache.containsKey(songs[1].mediaId))
    }
}
