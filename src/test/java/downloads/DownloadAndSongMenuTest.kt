package downloads

import android.app.Application
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.media3.exoplayer.offline.Download
import androidx.test.core.app.ApplicationProvider
import app.media.ext.downloadCache
import app.media.ext.remoteToSongEntity
import app.player.QualityObserver
import app.startup.AppState
import app.youtube.BrowseRepository
import catalog.CatalogServer
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.player.download.ExoDownloadService
import com.obrenia.music.ui.view.PlayerView
import com.pulsemusicplayer.app.R
import com.zionhuang.innertube.YouTube
import com.zionhuang.innertube.models.SongItem
import download.DownloadManager
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadAndSongMenuTest {

    @Before
    fun setUp() {
        AppState.application = ApplicationProvider.getApplicationContext()
        YouTube.baseUrl = CatalogServer.start()
    }

    @After
    fun tearDown() {
        CatalogServer.stop()
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun aDownloadedCatalogueSongIsInTheDownloadCacheAndTheOfflinePlaylist() {
        val album = CatalogServer.catalog.albums.first()
        val song = runBlocking { BrowseRepository.getAlbumPage(album.id, false) }.getOrThrow()
            .songs.map { (it as SongItem).remoteToSongEntity(album.id) }.first()

        // Robolectric's network has no capabilities: give it a validated internet connection.
        val cm = AppState.connectivity
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // The app restores the download list at start (startServiceTask), which also starts listening to downloads.
        DownloadManager.restoreDownloads()
        DownloadManager.downloadSongs(listOf(song))
        // Robolectric only records started services: run the download service with the intent the app sent.
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildService(ExoDownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitUntil("download completed") {
            DownloadManager.downloadStates.value[song.mediaId]?.state == Download.STATE_COMPLETED
        }

        assertTrue(downloadCache.keys.contains(song.mediaId))
        waitUntil("offline playlist") {
            // Room refuses the main thread.
            Executors.newSingleThreadExecutor().submit<Boolean> {
                MusicDatabase.getSongDao().getById("offline")?.songs?.any { it.mediaId == song.mediaId } == true
            }.get()
        }
    }

    @Test
    fun theQualityTagShowsTheWifiPlayQualityOnlyOffMeteredNetworks() {
        // Player views are inflated while their screen is created, before it starts.
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        val playerView = PlayerView(activity, null)
        shadowOf(AppState.connectivity).setActiveNetworkInfo(
            org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED
            )
        )
        QualityObserver(playerView).invoke(2)
        assertEquals(activity.getString(R.string.quality_high), playerView.binding.tvQuality.text.toString())
        QualityObserver(playerView).invoke(1)
        assertEquals(activity.getString(R.string.quality_standard), playerView.binding.tvQuality.text.toString())
    }
}
