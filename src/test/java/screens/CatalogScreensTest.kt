package screens

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.discover.PrefsStore
import app.startup.AppState
import app.ui.discover.DiscoverFragment
import catalog.CatalogServer
import com.drake.brv.utils.models
import com.drake.statelayout.Status
import com.obrenia.music.data.bean.AlbumDetail
import com.obrenia.music.data.bean.AlbumModel
import com.obrenia.music.data.bean.AlbumType
import com.obrenia.music.data.bean.BigAlbumModel
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.bean.SongModel
import com.obrenia.music.ui.activity.AlbumDetailActivity
import com.obrenia.music.ui.activity.ArtistDetailActivity
import com.obrenia.music.ui.activity.HomeActivity
import launcher.AppRunner
import com.zionhuang.innertube.YouTube
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogScreensTest {
    private val catalog get() = CatalogServer.catalog

    @Before
    fun setUp() {
        AppState.application = ApplicationProvider.getApplicationContext()
        PrefsStore.initialize(AppState.application)
        YouTube.baseUrl = CatalogServer.start()
    }

    @After
    fun tearDown() = CatalogServer.stop()

    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    @Test
    @Config(application = com.obrenia.App::class)
    fun discoverShowsShelvesBuiltFromTheCatalogue() {
        // From the program's start: Splash opens Home, whose first tab is Discover (a non-organic user).
        AppState.organicUser = false
        PrefsStore.guideShowed = true
        val runner = AppRunner()
        runner.launch()
        val home = { runner.current() as? HomeActivity }
        waitFor { runner.run(1); home()?.supportFragmentManager?.fragments?.any { it is DiscoverFragment } == true }
        val fragment = home()!!.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()
        val rows = { fragment.binding.recyclerView.models.orEmpty() }
        waitFor { rows().any { it is SongModel } && rows().any { it is AlbumModel } }
        // The song shelf holds catalogue songs; a big album card lists its playlist's songs.
        val songIds = catalog.songs.map { it.id }.toSet()
        assertTrue(rows().filterIsInstance<SongModel>().flatMap { it.list }.all { (it as SongEntity).mediaId in songIds })
        rows().filterIsInstance<BigAlbumModel>().forEach { card ->
            assertTrue(card.list.map { it.mediaId } == catalog.playlist(card.id)!!.songs)
        }
    }

    @Test
    fun anAlbumPageListsThatAlbumsSongs() {
        val album = catalog.albums.first()
        val intent = Intent(AppState.application, AlbumDetailActivity::class.java)
            .putExtra("data", AlbumDetail(album.id, AlbumType.album))
        val activity = Robolectric.buildActivity(AlbumDetailActivity::class.java, intent).setup().get()
        val expected = catalog.songsOfAlbum(album).map { it.id }
        waitFor { activity.binding.recyclerView.models?.filterIsInstance<SongEntity>()?.map { it.mediaId } == expected }
    }

    @Test
    fun theArtistPageShowsItsAlbums() {
        val artist = catalog.artists.first { catalog.albumsOf(it).isNotEmpty() }
        val intent = Intent(AppState.application, ArtistDetailActivity::class.java).putExtra("artistId", artist.id)
        val activity = Robolectric.buildActivity(ArtistDetailActivity::class.java, intent).setup().get()
        val expected = catalog.albumsOf(artist).map { it.id }.toSet()
        waitFor {
            val albums = activity.binding.recyclerView.models?.filterIsInstance<AlbumModel>()?.flatMap { it.list }
            albums?.map { it.albumId }?.toSet() == expected
        }
    }

    @Test
    fun serverDownShowsTheErrorStateThenRetryLoads() {
        CatalogServer.stop()
        val album = catalog.albums.first()
        val intent = Intent(AppState.application, AlbumDetailActivity::class.java)
            .putExtra("data", AlbumDetail(album.id, AlbumType.album))
        val activity = Robolectric.buildActivity(AlbumDetailActivity::class.java, intent).setup().get()
        waitFor { activity.binding.state.status == Status.ERROR }
        YouTube.baseUrl = CatalogServer.start()
        activity.binding.state.showLoading()
        waitFor { activity.binding.state.status == Status.CONTENT && !activity.binding.recyclerView.models.isNullOrEmpty() }
    }
}
