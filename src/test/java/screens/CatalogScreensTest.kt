/*
 * Checks that the catalogue screens show what the catalogue server serves, comparing each screen's
 * list models with values computed from CatalogServer.catalog. setUp gives the app its context,
 * initialises PrefsStore and points YouTube.baseUrl at a fresh server; tearDown stops it. Some
 * tests build one activity directly, while others start from launch through AppRunner and move
 * between screens with tap, which waits for a view to appear, clicks it and follows the runner to
 * the new activity. Every check polls with waitFor because pages load asynchronously.
 */
package screens

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.PushNotifier
import app.discover.PrefsStore
import app.startup.AppState
import app.ui.discover.DiscoverFragment
import catalog.Catalog
import catalog.CatalogServer
import com.drake.brv.BindingAdapter
import com.pulsemusicplayer.app.R
import app.ui.discover.SearchAlbum
import app.ui.discover.SearchAlbumFragment
import app.ui.discover.SearchFragment
import com.obrenia.music.data.bean.Charts100Model
import com.obrenia.music.data.bean.Charts50Model
import com.obrenia.music.ui.activity.AlbumListActivity
import com.obrenia.music.ui.activity.ArtistChartActivity
import com.obrenia.music.ui.activity.MoodListActivity
import com.obrenia.music.ui.activity.SearchActivity
import com.obrenia.music.ui.activity.SongChartActivity
import com.obrenia.music.ui.activity.SongListActivity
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Tests marked with the App config run the full application so that launch through AppRunner
 * works; the rest use a plain Application set up in setUp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogScreensTest {
    /**
     * A getter, so every use reads the catalogue of the server currently running.
     */
    private val catalog get() = CatalogServer.catalog

    /**
     * The order matters: PrefsStore needs the application, and the server address must be set
     * before any screen starts loading.
     */
    @Before
    fun setUp() {
        AppState.application = ApplicationProvider.getApplicationContext()
        PrefsStore.initialize(AppState.application)
        YouTube.baseUrl = CatalogServer.start()
    }

    @After
    fun tearDown() = CatalogServer.stop()

    /**
     * Polls for up to 10 s, fully idling the main looper and sleeping 20 ms per pass; the loop
     * only stops, and the final assertTrue re-checks once, so a condition met at the deadline
     * still passes.
     */
    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    /** From the program's start: Splash opens Home, whose first tab is Discover (a non-organic user). */
    private fun openHome(): Pair<AppRunner, HomeActivity> {
        // A non-organic user with the guide already seen goes from launch straight to Home with
        // Discover as its first tab.
        AppState.organicUser = false
        PrefsStore.guideShowed = true
        val runner = AppRunner()
        runner.launch()
        val home = { runner.current() as? HomeActivity }
        // Each poll moves the runner one step with run(1), then looks for Discover among Home's
        // fragments.
        waitFor { runner.run(1); home()?.supportFragmentManager?.fragments?.any { it is DiscoverFragment } == true }
        // home() is non-null here because waitFor has just asserted that it found Home.
        return runner to home()!!
    }

    /** Taps [view] (once it is laid out) and runs the app until it has opened a [T]. */
    private inline fun <reified T : Activity> AppRunner.tap(crossinline view: () -> View?): T {
        // The view getter is called again on each poll, since list rows may not be laid out yet.
        waitFor { run(1); view() != null }
        view()!!.performClick()
        // The click opens the new activity only after the runner steps, so the wait calls run(1)
        // until the current activity is a T.
        waitFor { run(1); current() is T }
        return current() as T
    }

    /** The view [id] in this list's laid-out row whose model is a [M]. */
    private inline fun <reified M> RecyclerView.rowView(id: Int): View? = children
        .map { getChildViewHolder(it) as BindingAdapter.BindingViewHolder }
        .firstOrNull { it.model is M }?.itemView?.findViewById(id)

    @Test
    @Config(application = com.obrenia.App::class)
    fun discoverShowsShelvesBuiltFromTheCatalogue() {
        val (_, home) = openHome()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()
        // A lambda, so each call reads the adapter's current models after reloads replace them.
        val rows = { fragment.binding.recyclerView.models.orEmpty() }
        waitFor { rows().any { it is SongModel } && rows().any { it is AlbumModel } }
        // The song shelf holds catalogue songs; a big album card lists its playlist's songs.
        val songIds = catalog.songs.map { it.id }.toSet()
        // Every song in every song shelf must have a catalogue song id.
        assertTrue(rows().filterIsInstance<SongModel>().flatMap { it.list }.all { (it as SongEntity).mediaId in songIds })
        rows().filterIsInstance<BigAlbumModel>().forEach { card ->
            assertTrue(card.list.map { it.mediaId } == catalog.playlist(card.id)!!.songs)
        }
        // A newer feed without the last shelf replaces the shelves shown, as a fetch after a stored feed does.
        val shown = rows().size
        // The feed is one string of shelves joined by "&&&"; for "a&&&b&&&c&&&" this gives
        // "a&&&b&&&", which drops the last shelf.
        PrefsStore.discover.value = PrefsStore.discover.value!!.removeSuffix("&&&").substringBeforeLast("&&&") + "&&&"
        // Storing the new feed must redraw Discover with exactly one row fewer.
        waitFor { rows().size == shown - 1 }
    }

    @Test
    fun anAlbumPageListsThatAlbumsSongs() {
        val album = catalog.albums.first()
        val intent = Intent(AppState.application, AlbumDetailActivity::class.java)
            .putExtra("data", AlbumDetail(album.id, AlbumType.album))
        val activity = Robolectric.buildActivity(AlbumDetailActivity::class.java, intent).setup().get()
        val expected = catalog.songsOfAlbum(album).map { it.id }
        // The list is compared as a whole, so the album's songs must appear in catalogue order.
        waitFor { activity.binding.recyclerView.models?.filterIsInstance<SongEntity>()?.map { it.mediaId } == expected }
    }

    @Test
    fun theArtistPageShowsItsAlbums() {
        // The first artist that has at least one album, so the expected set is never empty.
        val artist = catalog.artists.first { catalog.albumsOf(it).isNotEmpty() }
        val intent = Intent(AppState.application, ArtistDetailActivity::class.java).putExtra("artistId", artist.id)
        val activity = Robolectric.buildActivity(ArtistDetailActivity::class.java, intent).setup().get()
        val expected = catalog.albumsOf(artist).map { it.id }.toSet()
        waitFor {
            val albums = activity.binding.recyclerView.models?.filterIsInstance<AlbumModel>()?.flatMap { it.list }
            // Album ids are gathered from every AlbumModel row and compared as sets, so order and
            // the split into rows do not matter.
            albums?.map { it.albumId }?.toSet() == expected
        }
    }

    @Test
    fun serverDownShowsTheErrorStateThenRetryLoads() {
        // The server is stopped before the page opens, so its first load fails and shows the error
        // state.
        CatalogServer.stop()
        val album = catalog.albums.first()
        val intent = Intent(AppState.application, AlbumDetailActivity::class.java)
            .putExtra("data", AlbumDetail(album.id, AlbumType.album))
        val activity = Robolectric.buildActivity(AlbumDetailActivity::class.java, intent).setup().get()
        waitFor { activity.binding.state.status == Status.ERROR }
        // The restart hands back an address that is set on the client again before the retry.
        YouTube.baseUrl = CatalogServer.start()
        // showLoading acts as retry here: the page must fetch again and reach CONTENT with rows.
        activity.binding.state.showLoading()
        waitFor { activity.binding.state.status == Status.CONTENT && !activity.binding.recyclerView.models.isNullOrEmpty() }
    }

    @Test
    @Config(application = com.obrenia.App::class)
    fun theSongChartListsTheCataloguesChart() {
        val (runner, home) = openHome()
        val chart = runner.tap<SongChartActivity> { home.findViewById(R.id.iv_charts) }
        val rows = { chart.binding.recyclerView.models.orEmpty() }
        waitFor { rows().isNotEmpty() }
        // The video chart first (its top 4 songs), then a card per genre, "Pop Videos" shown as "Pop".
        val top = rows().first() as Charts100Model
        assertEquals(catalog.songsByPlays().take(4).map { it.id }, top.list.map { it.mediaId })
        // All rows after the first are cast to Charts50Model, and their titles must be exactly the
        // first four genres.
        assertEquals(catalog.genres().take(4), rows().drop(1).map { (it as Charts50Model).title })
    }

    @Test
    @Config(application = com.obrenia.App::class)
    fun theArtistChartRanksTheCataloguesArtists() {
        val (runner, home) = openHome()
        val chart = runner.tap<ArtistChartActivity> { home.findViewById(R.id.iv_artist) }
        val expected = catalog.artistsByPlays().map { it.id }
        // The artist chart's rows are SongEntity models whose mediaId carries the artist id, in
        // descending play order.
        waitFor { chart.binding.recyclerView.models?.map { (it as SongEntity).mediaId } == expected }
    }

    /**
     * Opening through the runner lets it track the page, so tap can follow the click to the next
     * activity.
     */
    private fun openArtistPage(runner: AppRunner, artist: Catalog.ArtistData): ArtistDetailActivity {
        val intent = Intent(AppState.application, ArtistDetailActivity::class.java).putExtra("artistId", artist.id)
        return runner.open(intent) as ArtistDetailActivity
    }

    @Test
    fun theArtistsAlbumArrowListsAllItsAlbums() {
        val runner = AppRunner()
        val artist = catalog.artists.first { catalog.albumsOf(it).isNotEmpty() }
        val page = openArtistPage(runner, artist)
        // The arrow is the one in the row whose model is an AlbumModel, not in the song row.
        val list = runner.tap<AlbumListActivity> { page.binding.recyclerView.rowView<AlbumModel>(R.id.iv_arrow) }
        val expected = catalog.albumsOf(artist).map { it.id }
        // Each row's albumId must match the artist's albums in catalogue order.
        waitFor { list.binding.recyclerView.models?.map { (it as SongEntity).albumId } == expected }
    }

    @Test
    fun theArtistsSongArrowListsAllItsSongs() {
        val runner = AppRunner()
        val artist = catalog.artists.first { catalog.songsOf(it).isNotEmpty() }
        val page = openArtistPage(runner, artist)
        val list = runner.tap<SongListActivity> { page.binding.recyclerView.rowView<SongModel>(R.id.iv_arrow) }
        val expected = catalog.songsOf(artist).map { it.id }
        waitFor { list.binding.recyclerView.models?.map { (it as SongEntity).mediaId } == expected }
        // The list is titled by the page's section.
        assertEquals("Songs", list.binding.title.text.toString())
    }

    /**
     * Opens Home, taps the Search tab and waits until a SearchFragment is resumed, stepping the
     * runner on each poll.
     */
    private fun openSearchTab(): Pair<AppRunner, SearchFragment> {
        val (runner, home) = openHome()
        home.binding.bottomTab.binding.tvSearch.performClick()
        waitFor { runner.run(1); home.supportFragmentManager.fragments.any { it is SearchFragment && it.isResumed } }
        return runner to home.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
    }

    @Test
    @Config(application = com.obrenia.App::class)
    fun aMoodChipListsThatMoodsPlaylistsAndAlbums() {
        val (runner, tab) = openSearchTab()
        // The first view with the mood chip id inside the tab is tapped; the mood is then
        // identified by the title the new activity was given.
        val moods = runner.tap<MoodListActivity> { tab.view?.findViewById(R.id.item_mood_layout) }
        val mood = catalog.moods.single { it.title == moods.intent.getStringExtra("title") }
        // Two album-style rows are expected, the mood's playlists first and then its albums, each
        // carrying its ids in albumId.
        val expected = listOf(
            catalog.playlists.filter { mood.id in it.moods }.map { it.id },
            catalog.albums.filter { mood.id in it.moods }.map { it.id },
        )
        waitFor { moods.binding.recyclerView.models?.filterIsInstance<AlbumModel>()?.map { it.list.map { s -> s.albumId } } == expected }
        // A song shelf of the mood's songs, which offers download-all.
        assertTrue(moods.binding.recyclerView.models!!.filterIsInstance<SongModel>().single().list.isNotEmpty())
    }

    @Test
    @Config(application = com.obrenia.App::class)
    fun searchFromTheSearchTabShowsTheCataloguesAlbums() {
        val (runner, tab) = openSearchTab()
        val search = runner.tap<SearchActivity> { tab.binding.searchLayout }
        // Searching is triggered directly with the query rather than by typing.
        search.setSearchText("drift")
        // The Album tab turns the pager to page 1; Robolectric does not play ViewPager2's smooth scroll, so the
        // test ends it at the page the tab chose.
        search.binding.tvAlbum.performClick()
        assertEquals(1, search.binding.viewpager2.currentItem)
        search.binding.viewpager2.setCurrentItem(1, false)
        val albums = { search.supportFragmentManager.fragments.filterIsInstance<SearchAlbumFragment>().singleOrNull() }
        // The expected albums are those whose title or artist name contains "drift", ignoring
        // case, kept in catalogue order.
        val expected = catalog.albums.filter { a ->
            listOf(a.title, catalog.artist(a.artistId)!!.name).any { it.contains("drift", true) }
        }.map { it.title }
        // Makes sure the query matches something, so an empty result list cannot pass the
        // comparison.
        assertTrue(expected.isNotEmpty())
        // Each SearchAlbum row carries an album title in query, and the titles must match the
        // expected list in order.
        waitFor { runner.run(1); albums()?.binding?.recyclerView?.models?.map { (it as SearchAlbum).query } == expected }
    }

    @Test
    fun push6OpensTheTopPlaylistWithItsSongs() {
        // Posting notifications needs this runtime permission on newer SDK levels, so it is
        // granted first.
        shadowOf(AppState.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        PushNotifier.showPushNotification6()
        val manager = AppState.application.getSystemService(android.app.NotificationManager::class.java)
        // There must be exactly one notification; the intent saved in its content PendingIntent is
        // what a tap would start.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        // The album page is built from that intent, so its extras alone must lead to a page with
        // songs.
        val page = Robolectric.buildActivity(AlbumDetailActivity::class.java, tap).setup().get()
        waitFor { page.binding.recyclerView.models?.filterIsInstance<SongEntity>()?.isNotEmpty() == true }
    }
}
