/*
 * Plays songs from the first album of the local catalog server through the app's real player and
 * stream resolver. setUp hosts the playback service, starts the server and points the client's
 * base URL at it; tearDown stops playback and then the server. The test records the app's current
 * song and play state after every player event and pauses on the first Playing state. It then
 * checks that each media id was resolved to the server's stream URL and cached.
 */
package player

import launcher.hostPlaybackService
import android.app.Application
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import app.player2.StreamDataSource
import app.startup.AppState
import catalog.CatalogServer
import com.obrenia.music.data.bean.PlayState
import com.zionhuang.innertube.YouTube
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogPlaybackTest {
    private lateinit var baseUrl: String

    @Before
    fun setUp() {
        AppState.application = ApplicationProvider.getApplicationContext()
        hostPlaybackService()
        baseUrl = CatalogServer.start()
        // Every catalog request of the client now goes to the local server.
        YouTube.baseUrl = baseUrl
    }

    @After
    fun tearDown() {
        AppState.stats.stop()
        CatalogServer.stop()
    }


    @Test
    fun anAlbumsSongsPlayFromTheirResolvedStreamUrls() {
        val songs = firstAlbumSongs()
        // next needs at least a second song.
        assertTrue(songs.size >= 2)

        val stats = AppState.stats
        // Under Robolectric a short tone plays to its end almost at once, so a Playing state can come
        // and go between two looks: the app's state is noted after every player event instead, and
        // pause is tapped while the first song plays, so next starts from it.
        val seen = mutableListOf<Pair<String?, PlayState>>()
        // Cleared on the first Playing state, so pause is tapped only once.
        var pauseWhenPlaying = true
        stats.player.addListener(object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                // Each pair holds the current media id and play state at that event.
                seen += stats.currentSong.value?.mediaId to stats.playState.value
                if (pauseWhenPlaying && stats.playState.value == PlayState.Playing) {
                    pauseWhenPlaying = false
                    stats.playOrPause()
                }
            }
        })
        stats.play(0, songs, false)
        // The record is searched, not the current state, since Playing may already have passed.
        waitUntil("playing") { (songs[0].mediaId to PlayState.Playing) in seen }
        waitUntil("paused") { stats.playState.value == PlayState.Pause }
        assertEquals(songs[0].mediaId, stats.currentSong.value?.mediaId)
        // The media id was turned into the server's stream URL, kept until it expires.
        val (url, expiry) = StreamDataSource.songUrlCache.getValue(songs[0].mediaId)
        assertTrue(url, url.startsWith(baseUrl + "videoplayback?id=" + songs[0].mediaId))
        // The cached URL must stay valid more than 21,000,000 ms, about 5.8 hours, from now.
        assertTrue(expiry > System.currentTimeMillis() + 21_000_000L)

        // next moves to songs[1] while paused, and playOrPause then starts it.
        stats.next()
        assertEquals(songs[1].mediaId, stats.currentSong.value?.mediaId)
        stats.playOrPause()
        waitUntil("second song playing") { (songs[1].mediaId to PlayState.Playing) in seen }
        assertTrue(stats.player.currentPosition >= 0)
        // The second song's stream URL was resolved and cached as well.
        assertTrue(StreamDataSource.songUrlCache.containsKey(songs[1].mediaId))
    }
}
