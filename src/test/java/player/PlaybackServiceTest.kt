/*
 * Checks that playing connects the app to PlaybackService and that its media session can be driven
 * by a second, independent controller. The test starts the catalogue server, loads the first
 * album's songs, plays them through AppState.stats and pauses at once, then waits for the
 * service's notification. A MediaController built from the service's SessionToken must see the
 * "like" command and, on skip, move AppState's current song, which shows that both controllers
 * drive one player.
 */
package player

import android.app.NotificationManager
import android.content.ComponentName
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionToken
import com.obrenia.music.player.service.PlaybackService
import app.startup.AppState
import catalog.CatalogServer
import com.zionhuang.innertube.YouTube
import launcher.hostPlaybackService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Playing a song connects the app to PlaybackService, whose session shows the media notification and takes commands. */
@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest {

    @After
    fun tearDown() {
        // Stops the shared player before the server so neither carries over into the next test.
        AppState.stats.stop()
        CatalogServer.stop()
    }

    @Test
    fun playingConnectsToTheServiceWhichShowsTheMediaNotification() {
        // The server must be running and its address set before firstAlbumSongs, which fetches the
        // album page from it.
        YouTube.baseUrl = CatalogServer.start()
        val songs = firstAlbumSongs()
        val app = RuntimeEnvironment.getApplication()
        hostPlaybackService()
        val stats = AppState.stats

        stats.play(0, songs, true)
        // Robolectric's audio output takes a short song at once, so the queue is held paused.
        stats.player.pause()
        // The app's own controller binds the service, whose session posts the media notification.
        assertTrue(shadowOf(app).boundServiceConnections.isNotEmpty())
        // The notification is looked up by id 10001; the wait passes once one with that id is
        // posted.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil("media notification") { notifications.getNotification(10001) != null }

        // Another controller (the system's media controls) drives the same player.
        val future = MediaController.Builder(app, SessionToken(app, ComponentName(app, PlaybackService::class.java))).buildAsync()
        // buildAsync connects in the background, so the future is polled while the main looper
        // runs instead of blocking on get.
        waitUntil("connected") { future.isDone }
        val controller = future.get()
        // The session offers the custom "like" command to outside controllers, not just to the
        // app's own one.
        assertTrue(controller.isSessionCommandAvailable(SessionCommand("like", android.os.Bundle.EMPTY)))
        controller.seekToNextMediaItem()
        // The skip sent through the outside controller has to reach AppState's current song, and
        // the controller must report the same item.
        waitUntil("second song") { stats.currentSong.value?.mediaId == songs[1].mediaId }
        assertEquals(songs[1].mediaId, controller.currentMediaItem?.mediaId)
        // The extra controller is released here, before tearDown stops playback.
        controller.release()
    }
}
