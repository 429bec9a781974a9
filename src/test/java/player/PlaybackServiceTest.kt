package player

import android.content.ComponentName
import android.content.Intent
import androidx.media3.session.MediaController
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionToken
import app.startup.AppState
import catalog.CatalogServer
import com.obrenia.music.player.service.PlaybackService
import com.zionhuang.innertube.YouTube
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J26: a media3 MediaController bound to PlaybackService controls AppState.stats. */
@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest {

    @After
    fun tearDown() {
        AppState.stats.stop()
        CatalogServer.stop()
    }


    @Test
    fun controllerBoundToTheServiceControlsThePlayer() {
        YouTube.baseUrl = CatalogServer.start()
        val songs = firstAlbumSongs()
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentName(app, PlaybackService::class.java)
        // Robolectric does not start services on bindService: the service's own binder is handed over.
        val service = Robolectric.buildService(PlaybackService::class.java).create().get()
        val binder = service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE).setComponent(component))
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder)

        val future = MediaController.Builder(app, SessionToken(app, component)).buildAsync()
        waitUntil("connected") { future.isDone }
        val controller = future.get()
        assertTrue(controller.isSessionCommandAvailable(SessionCommand("like", android.os.Bundle.EMPTY)))

        val stats = AppState.stats
        // Robolectric's audio output takes a short song at once, so the queue starts paused.
        stats.play(0, songs, true)
        stats.player.pause()
        waitUntil("controller sees the song") { controller.currentMediaItem?.mediaId == songs[0].mediaId }
        controller.seekToNextMediaItem()
        waitUntil("second song") { stats.currentSong.value?.mediaId == songs[1].mediaId }
        controller.play()
        waitUntil("playing") { stats.player.playWhenReady }
        assertEquals(songs[1].mediaId, controller.currentMediaItem?.mediaId)
        controller.release()
    }
}
