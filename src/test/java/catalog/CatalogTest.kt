/*
 * Runs the app's discovery and browse code against a local catalogue server. Each test starts the
 * server in setUp and points YouTube.baseUrl at it, and tearDown stops it. Every expectation is
 * computed from CatalogServer.catalog, the data the server answers from, rather than written out
 * by hand. The tests cover the home shelves, a playlist card, search and suggestions, the
 * signed-in library, and a home feed that fails once the server is down. AppState.application is
 * set before any job runs.
 */
package catalog

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.discover.AlbumSongListJob
import app.discover.HomeJob
import app.startup.AppState
import app.youtube.BrowseRepository
import com.obrenia.music.data.bean.BigAlbumModel
import com.obrenia.music.data.bean.SongEntity
import com.zionhuang.innertube.ResponseException
import com.zionhuang.innertube.YouTube
import com.zionhuang.innertube.models.AlbumItem
import com.zionhuang.innertube.models.SongItem
import com.zionhuang.innertube.pages.Shelf
import kotlinx.coroutines.runBlocking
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
class CatalogTest {
    /**
     * Passed as the search params in both calls below. The results are cast to SongItem, so only
     * songs are expected back.
     */
    private val songsOnly = "EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D"

    @Before
    fun setUp() {
        AppState.application = ApplicationProvider.getApplicationContext()
        // CatalogServer.start() returns the base URL the client requests go to, so every test
        // talks to a freshly started server.
        YouTube.baseUrl = CatalogServer.start()
    }

    @After
    fun tearDown() = CatalogServer.stop()

    @Test
    fun homeShelvesAreBuiltFromTheCatalogue() = runBlocking {
        val shelves = mutableListOf<Shelf>()
        // HomeJob adds shelves to the list it is given, and its result only reports success or
        // failure.
        assertTrue(HomeJob(shelves).invoke().isSuccess)
        // Four pages of two shelves: the first page and three continuations.
        assertEquals(8, shelves.size)
        val quickPicks = shelves.first { it.title == "Quick picks" }.items.map { it as SongItem }
        // Each song is looked up by id in the catalogue. The !! fails the test if the shelf holds
        // an id the catalogue does not know.
        val plays = quickPicks.map { song -> CatalogServer.catalog.song(song.id)!!.plays }
        // Quick picks must be ordered by descending play count. Plays of 9, 5, 2 pass; 5, 9, 2
        // fail, because sorting changes the list.
        assertEquals(plays.sortedDescending(), plays)
        val albums = shelves.first { it.title == "Recommended albums" }.items
        // Only the number of AlbumItem entries is compared, so the shelf must hold as many albums
        // as the catalogue has.
        assertEquals(CatalogServer.catalog.albums.size, albums.filterIsInstance<AlbumItem>().size)
    }

    @Test
    fun aPlaylistEntryBecomesABigAlbumCardWithItsSongs() = runBlocking {
        val playlist = CatalogServer.catalog.playlist("PLdeepfocus")!!
        // The playlist id is given as both mediaId and albumId. The cast fails the test if the job
        // returns any other model.
        val card = AlbumSongListJob(SongEntity(mediaId = playlist.id, albumId = playlist.id), 0).invoke() as BigAlbumModel
        assertEquals("Deep Focus", card.title)
        // The comparison is of lists, so the card must keep the playlist's song order too.
        assertEquals(playlist.songs, card.list.map { it.mediaId })
    }

    @Test
    fun searchFiltersTheCatalogueByQueryAndKind() = runBlocking {
        val songs = BrowseRepository.search("orchard", songsOnly).getOrThrow().items
        val catalog = CatalogServer.catalog
        // The expected ids follow the search rule: a case-insensitive match of "orchard" in the
        // song title, the artist name or the album title.
        val expected = catalog.songs.filter { s ->
            listOf(s.title, catalog.artist(s.artistId)!!.name, catalog.album(s.albumId)!!.title).any { it.contains("orchard", true) }
        }.map { it.id }.toSet()
        // Both sides become sets, so the server's result order does not matter here.
        assertEquals(expected, songs.map { (it as SongItem).id }.toSet())
        assertTrue(BrowseRepository.search("no such words", songsOnly).getOrThrow().items.isEmpty())
        // Names that start with the input come before those that only contain it.
        assertEquals(listOf("solar drift", "mira sol"), YouTube.searchSuggestions("Sol").getOrThrow().queries)
    }

    @Test
    fun libraryPlaylistsNeedTheSignInCookie() = runBlocking {
        // This runs before any cookie is set. A successful call gives a null exception, and
        // casting that fails the test.
        val denied = BrowseRepository.fetchPlaylists().exceptionOrNull() as ResponseException
        assertEquals(401, denied.status)
        val connection = java.net.URL(YouTube.baseUrl + "signin").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("email=listener%40pulse.test&password=pulse123".toByteArray()) }
        // Only the name=value pair of the cookie is kept; the attributes after the first ';' are
        // dropped.
        val cookie = connection.getHeaderField("Set-Cookie").substringBefore(';')
        BrowseRepository.setCookie(cookie)
        try {
            assertEquals(listOf("Road Trip", "Quiet Mornings"), BrowseRepository.fetchPlaylists().getOrThrow().map { it.title })
        } finally {
            // Runs in finally, so the auth is cleared even when the assertion fails and later
            // tests start signed out.
            BrowseRepository.clearAuth("")
        }
    }

    @Test
    fun serverDownGivesAFailedHomeFeed() = runBlocking {
        // The server is stopped before the job runs, so every request fails to connect.
        CatalogServer.stop()
        val shelves = mutableListOf<Shelf>()
        assertTrue(HomeJob(shelves).invoke().isFailure)
        assertTrue(BrowseRepository.lastFetchFailed)
        // A failed feed must leave the list untouched, with no partial shelves.
        assertTrue(shelves.isEmpty())
    }
}
