/*
 * One innertube client serves the whole app, so a cookie set or cleared here applies to every
 * later request. Album and playlist pages share one synchronized in-memory map keyed by id, and
 * playlist, album and fetchPlaylistTracks all read it through getAlbumPage. getHomeShelves depends
 * on homeFetch setting lastFetchFailed during the same call before the flag is checked.
 */
package app.youtube

import android.content.Context
import app.mood.Moods
import com.zionhuang.innertube.InnerTube
import com.zionhuang.innertube.YouTube
import com.zionhuang.innertube.models.AlbumItem
import com.zionhuang.innertube.models.BrowseEndpoint
import com.zionhuang.innertube.models.response.BrowseResponse
import com.zionhuang.innertube.models.response.PlayerResponse
import com.zionhuang.innertube.pages.AlbumPage
import com.zionhuang.innertube.pages.BrowseResult
import com.zionhuang.innertube.pages.DetailPage
import com.zionhuang.innertube.pages.LibraryPlaylist
import com.zionhuang.innertube.pages.PlaylistTracks
import com.zionhuang.innertube.pages.SearchResult
import com.zionhuang.innertube.pages.Shelf
import java.io.IOException

/**
 * The app's access to the online catalogue, on top of the innertube client (YouTube): the home feed
 * (homeFetch, four pages), charts, new releases, album / playlist / artist pages, search and the signed-in
 * account's playlists. Every call returns a Result; a failed request is its exception.
 */
object BrowseRepository {
    val youTube = YouTube

    /** The HTTP client every request goes through; DiscoverManager sets its visitorData. */
    val innerTubeApi: InnerTube
        get() = youTube.innerTube

    /** Set by homeFetch when a home page came back empty or failed. */
    var lastFetchFailed = false

    /** The browse pages the app opens by name. */
    object Endpoints {
        val home = BrowseEndpoint(YouTube.HOME)
        val charts = BrowseEndpoint(YouTube.CHARTS)
        /**
         * This opens the same charts page as charts.
         */
        val artistChart = BrowseEndpoint(YouTube.CHARTS)
        val newReleases = BrowseEndpoint(YouTube.NEW_RELEASES)
    }

    val endpoints = Endpoints

    /** Album and playlist pages already fetched, by id; a refresh fetches again. */
    private val albumPages = HashMap<String, AlbumPage>()

    /** The home shelves of up to four pages; fails only when no page could be read. */
    suspend fun getHomeShelves(context: Context): Result<List<Shelf>?> {
        // The flag is reset and set only inside homeFetch, so it must run first.
        val items = homeFetch(context)
        // This fails only when the list is empty and the flag is set; an empty list with the flag
        // clear is a success with no shelves.
        if (items.isEmpty() && lastFetchFailed) return Result.failure(IOException("The home feed could not be loaded"))
        // Items that are not Shelf objects are dropped here.
        return Result.success(items.filterIsInstance<Shelf>())
    }

    /** The shelves of one page of the home feed; null when the answer holds no section list. */
    fun parseBrowseResponse(body: BrowseResponse, nextPage: Boolean): List<Shelf>? {
        // A continuation page is read only from its continuation contents. A first page uses its
        // section list and falls back to continuation contents.
        val sections = if (nextPage) body.continuationContents?.sectionListContinuation
        else body.contents?.sectionListRenderer ?: body.continuationContents?.sectionListContinuation
        // The section list is only checked for presence; the shelves themselves are built from the
        // whole body by shelvesOf.
        return sections?.let { youTube.shelvesOf(body) }
    }

    suspend fun getChartShelves(browseId: String): Result<List<Shelf>?> = youTube.browse(browseId)

    suspend fun fetchReleases(): Result<List<AlbumItem>> = youTube.newReleaseAlbums()

    suspend fun fetchVisitorData(): Result<String> = youTube.visitorData()

    /** Requests carry this cookie from now on (the sign-in page's SID). */
    fun setCookie(cookie: String) {
        // Because the client is shared, this applies to every request from every caller after this
        // point.
        innerTubeApi.cookie = cookie
    }

    /**
     * Signed in means the cookie contains SID=; a null cookie counts as signed out.
     */
    fun isLoggedIn(): Boolean = innerTubeApi.cookie?.contains("SID=") == true

    /** Drops the sign-in: later requests go out with the given cookie (empty for none). */
    fun clearAuth(cookie: String) {
        // An empty string is stored as null, which isLoggedIn reads as signed out.
        innerTubeApi.cookie = cookie.ifEmpty { null }
    }

    suspend fun browse(browseId: String, params: String? = null): Result<List<Shelf>> = youTube.browse(browseId, params)

    suspend fun browse(endpoint: BrowseEndpoint): Result<BrowseResult> = youTube.browse(endpoint)

    /**
     * Playlist and album share one cache entry per id, so the same id fetched either way reads the
     * same page.
     */
    suspend fun playlist(playlistId: String, refresh: Boolean): Result<DetailPage> = detail(playlistId, refresh)

    suspend fun album(browseId: String, refresh: Boolean): Result<DetailPage> = detail(browseId, refresh)

    /** An album or playlist with its songs, from the cache unless refresh is set. */
    suspend fun getAlbumPage(id: String, refresh: Boolean): Result<AlbumPage> {
        // The lock covers only the map lookup, so it is released before the network call. Two
        // simultaneous misses for one id therefore both fetch, and the later result is the one
        // kept.
        if (!refresh) synchronized(albumPages) { albumPages[id] }?.let { return Result.success(it) }
        // Only a success is stored. A failure, even with refresh set, leaves any earlier entry in
        // place and is returned unchanged.
        return youTube.albumPage(id).onSuccess { synchronized(albumPages) { albumPages[id] = it } }
    }

    /**
     * mapCatching turns an exception thrown while building the header into a failed Result instead
     * of letting it escape.
     */
    private suspend fun detail(id: String, refresh: Boolean): Result<DetailPage> =
        getAlbumPage(id, refresh).mapCatching { page ->
            DetailPage(DetailPage.Header(page.playlist.title, page.playlist.thumbnail, page.playlist.author), page.songs)
        }

    suspend fun search(query: String, params: String?): Result<SearchResult> = youTube.search(query, params)

    /**
     * This is the same call as search; only the params the caller passes can narrow the results.
     */
    suspend fun searchArtists(query: String, params: String?): Result<SearchResult> = youTube.search(query, params)

    /** The mood and genre groups the search page shows. */
    suspend fun getSearchList(): Result<List<Moods>> = youTube.moodAndGenres().map { groups ->
        groups.map { group -> Moods(group.title, group.items.map { Moods.MoodModel(it.title, it.color, it.endpoint) }) }
    }

    /** The signed-in account's playlists; a 401 failure when the cookie is missing or expired. */
    suspend fun fetchPlaylists(): Result<List<LibraryPlaylist>> = youTube.libraryPlaylists()

    /**
     * Reads through the same album-page cache, keeping the page's title and songs.
     */
    suspend fun fetchPlaylistTracks(playlistId: String, refresh: Boolean): Result<PlaylistTracks?> =
        getAlbumPage(playlistId, refresh).map { PlaylistTracks(it.playlist.title, it.songs) }

    suspend fun player(videoId: String, playlistId: String?): Result<PlayerResponse> = youTube.player(videoId, playlistId)
}

/** The continuation token of a home page for the next request; fails on the last page. */
fun continuationOf(youTube: BrowseRepository, browseResponse: BrowseResponse): String =
    youTube.youTube.continuationOf(browseResponse) ?: throw NoSuchElementException("No further home page")
