/*
 * Runs downloads, the download screen, the quality choice and the player's quality tag against the
 * local catalogue server. Robolectric only records started services, so each test builds
 * ExoDownloadService itself and hands it the intent the app sent. That service is destroyed in
 * tearDown. Robolectric's network is mobile data with no capabilities, so connect() and wifi()
 * change it where a test needs that. waitUntil keeps the main looper running while download
 * threads work. DownloadManager, PrefsStore and AppState are shared state that each test sets up
 * as it needs.
 */
package downloads

import com.drake.brv.utils.models
import com.obrenia.music.ui.activity.HomeActivity
import app.popup.ResumeDownloadPopup
import androidx.media3.exoplayer.offline.WritableDownloadIndex
import android.net.Uri
import android.app.Application
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import app.config.JsonParser
import app.discover.PrefsStore
import app.popup.DownloadQualityPop
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.ui.activity.DownloadActivity
import com.obrenia.music.ui.activity.DownloadQualityActivity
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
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

    /** Download services the test created: one may be attached to the download manager at a time. */
    private val services = mutableListOf<ServiceController<ExoDownloadService>>()

    @After
    fun tearDown() {
        services.forEach { it.destroy() }
        CatalogServer.stop()
    }

    /**
     * Polls for up to 20 seconds. Each pass advances the main looper by 10 ms and sleeps 10 ms, so
     * callbacks that download threads post to the main thread can run.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Songs of the catalogue's first album, as the album page lists them. */
    private fun albumSongs(): List<SongEntity> {
        // Songs are built from the album page with the album id attached, as the app does.
        val album = CatalogServer.catalog.albums.first()
        return runBlocking { BrowseRepository.getAlbumPage(album.id, false) }.getOrThrow()
            .songs.map { (it as SongItem).remoteToSongEntity(album.id) }
    }

    /** Robolectric's network has no capabilities: give it a validated internet connection. */
    private fun connect() {
        val cm = AppState.connectivity
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /** Robolectric's network is mobile data: switch it to Wi-Fi. */
    private fun wifi() = shadowOf(AppState.connectivity).setActiveNetworkInfo(
        org.robolectric.shadows.ShadowNetworkInfo.newInstance(
            android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
            android.net.NetworkInfo.State.CONNECTED
        )
    )

    @Test
    fun aDownloadedCatalogueSongIsInTheDownloadCacheAndTheOfflinePlaylist() {
        val song = albumSongs().first()
        connect()
        // The app restores the download list at start (startServiceTask), which also starts listening to downloads.
        DownloadManager.restoreDownloads()
        DownloadManager.downloadSongs(listOf(song))
        // Robolectric only records started services: run the download service with the intent the app sent.
        services += Robolectric.buildService(ExoDownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitUntil("download completed") {
            DownloadManager.downloadStates.value[song.mediaId]?.state == Download.STATE_COMPLETED
        }

        // A completed download leaves its media id as a key in the download cache.
        assertTrue(downloadCache.keys.contains(song.mediaId))
        // The song reaches the playlist with id "offline" after completion, so this is polled too.
        waitUntil("offline playlist") {
            // Room refuses the main thread.
            Executors.newSingleThreadExecutor().submit<Boolean> {
                MusicDatabase.getSongDao().getById("offline")?.songs?.any { it.mediaId == song.mediaId } == true
            }.get()
        }

        // Asked again from a song menu: the song is already there, and nothing is sent to the download service.
        DownloadManager.startDownload(song)
        assertEquals(app.getString(R.string.this_song_has_already_been_downloaded), ShadowToast.getTextOfLatestToast())
        // No service intent was recorded for the repeated request.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun pauseAllHoldsTheQueueAndContinueAllLetsItRun() {
        val song = albumSongs()[1]
        connect()
        DownloadManager.restoreDownloads()
        // The service resumes downloads when it is created, so it is up before the screen pauses them.
        val service = Robolectric.buildService(ExoDownloadService::class.java).create().also { services += it }
        val screen = Robolectric.buildActivity(DownloadActivity::class.java).setup().get()
        // The screen's pause button pauses the shared download manager, and the continue button
        // takes its place.
        screen.binding.pauseView.performClick()
        assertTrue(DownloadManager.downloadManager.downloadsPaused)
        assertEquals(View.VISIBLE, screen.binding.continueView.visibility)

        DownloadManager.downloadSongs(listOf(song))
        // Hands the recorded intent to the running service, which queues the download.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        waitUntil("queued") { DownloadManager.downloadStates.value[song.mediaId]?.state == Download.STATE_QUEUED }
        // Waits 300 ms of real time and of looper time, then expects the download still queued: a
        // paused manager does not start it.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        assertEquals(Download.STATE_QUEUED, DownloadManager.downloadStates.value[song.mediaId]?.state)
        // The counter shows the downloading label followed by the number of queued downloads, here
        // 1.
        assertEquals("${app.getString(R.string.downloading)} 1", screen.binding.tvNum.text.toString())
        // Opened with the download already queued, the screen lists it.
        val reopened = Robolectric.buildActivity(DownloadActivity::class.java).setup().get()
        // A new screen reads the queued download from the manager and lists one row.
        assertEquals(1, reopened.binding.recyclerView.models?.size)

        // Continue resumes the same manager, and the pause button shows again.
        screen.binding.continueView.performClick()
        assertFalse(DownloadManager.downloadManager.downloadsPaused)
        assertEquals(View.VISIBLE, screen.binding.pauseView.visibility)
        waitUntil("download completed") {
            DownloadManager.downloadStates.value[song.mediaId]?.state == Download.STATE_COMPLETED
        }
        assertTrue(downloadCache.keys.contains(song.mediaId))
    }

    @Test
    fun queuedDownloadsGoOnAfterARestartAskingOnceOnMobileData() {
        val song = SongEntity(mediaId = "q1", title = "Queued")
        // The request id is the media id, and its data is the song as JSON, which is the form the
        // app reads back.
        val request = DownloadRequest.Builder(song.mediaId, Uri.parse(song.mediaId)).setData(JsonParser.gson.toJson(song).toByteArray()).build()
        (DownloadManager.downloadManager.downloadIndex as WritableDownloadIndex).putDownload(Download(request, Download.STATE_QUEUED, 0, 0, 0, 0, 0))
        PrefsStore.initialize(app)
        AppState.organicUser = false
        // A new process: the download manager starts paused. Robolectric's network is mobile data.
        DownloadManager.downloadManager.pauseDownloads()
        DownloadManager.restoreDownloads()
        assertTrue(DownloadManager.downloadManager.downloadsPaused)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // On mobile data, Home adds one ResumeDownloadPopup to its decor view; single() fails on
        // zero or two.
        val ask = (home.window.decorView as ViewGroup).children.filterIsInstance<ResumeDownloadPopup>().single()
        ask.binding.tvContinue.performClick()
        // Continuing unpauses the manager.
        assertFalse(DownloadManager.downloadManager.downloadsPaused)
        // Asked once only.
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A second Home shows no popup, since the answer was stored.
        assertTrue((again.window.decorView as ViewGroup).children.none { it is ResumeDownloadPopup })

        // On Wi-Fi they go on at once.
        DownloadManager.downloadManager.pauseDownloads()
        wifi()
        // On Wi-Fi, restoring unpauses the manager without asking.
        DownloadManager.restoreDownloads()
        assertFalse(DownloadManager.downloadManager.downloadsPaused)
    }

    /** The song of the request the app last sent to the download service. */
    private fun requestedSong(): SongEntity {
        // Reads the next recorded service intent, so each call uses up one request. The song is
        // decoded from the request data with the app's Gson.
        val request = shadowOf(app).nextStartedService.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST)!!
        return JsonParser.gson.fromJson(String(request.data, Charsets.UTF_8), SongEntity::class.java)
    }

    @Test
    fun theChosenDownloadQualityIsWhatTheNextDownloadReads() {
        // Requests only: the download service is not run, so the song can be asked for again.
        val song = albumSongs()[2]
        connect()
        PrefsStore.initialize(app)
        val screen = Robolectric.buildActivity(DownloadQualityActivity::class.java).setup().get()
        AppState.dataStore = screen
        val decor = screen.window.decorView as ViewGroup

        // Robolectric's network is mobile data: the cellular download quality applies.
        assertTrue(AppState.connectivity.isActiveNetworkMetered)

        // No quality chosen yet: the first download asks, and starts with the choice once it is confirmed.
        DownloadManager.startDownload(song)
        // The quality popup is attached to the quality screen, which is the current screen through
        // AppState.dataStore.
        val pop = decor.children.filterIsInstance<DownloadQualityPop>().single()
        // Nothing is sent before the choice is confirmed.
        assertNull(shadowOf(app).nextStartedService)
        pop.binding.standardView.performClick()
        pop.binding.tvCreate.performClick()
        // Standard is stored as cellular quality 1, and the request carries hq false.
        assertEquals(1, PrefsStore.cellularDownloadQuality)
        assertFalse(requestedSong().hq)

        // High from the quality screen is what the next download reads, without asking again.
        screen.binding.cellularHigh.performClick()
        DownloadManager.startDownload(song)
        assertTrue(requestedSong().hq)
        assertTrue(decor.children.none { it is DownloadQualityPop })
    }

    @Test
    fun theQualityTagShowsTheWifiPlayQualityOnlyOffMeteredNetworks() {
        // Player views are inflated while their screen is created, before it starts.
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        val playerView = PlayerView(activity, null)
        wifi()
        // Off metered networks, the value passed sets the tag: 2 shows the high label and 1 shows
        // the standard label.
        QualityObserver(playerView).invoke(2)
        assertEquals(activity.getString(R.string.quality_high), playerView.binding.tvQuality.text.toString())
        QualityObserver(playerView).invoke(1)
        assertEquals(activity.getString(R.string.quality_standard), playerView.binding.tvQuality.text.toString())
    }
}
