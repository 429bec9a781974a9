// Replaces the innertube client's YouTube object (com.zionhuang.innertube, not served): the calls the app makes
// to the music catalogue (browse, album / playlist / artist pages, search, suggestions, next, player, visitor
// data, the signed-in library), each a real request through InnerTube, parsed into the models and pages.
package com.zionhuang.innertube

import com.zionhuang.innertube.models.Album
import com.zionhuang.innertube.models.AlbumItem
import com.zionhuang.innertube.models.Artist
import com.zionhuang.innertube.models.ArtistItem
import com.zionhuang.innertube.models.BrowseEndpoint
import com.zionhuang.innertube.models.PlaylistItem
import com.zionhuang.innertube.models.SongItem
import com.zionhuang.innertube.models.WatchEndpoint
import com.zionhuang.innertube.models.YTItem
import com.zionhuang.innertube.models.YouTubeClient
import com.zionhuang.innertube.models.response.BrowseResponse
import com.zionhuang.innertube.models.response.NextResponse
import com.zionhuang.innertube.models.response.PlayerResponse
import com.zionhuang.innertube.models.response.SearchSuggestionsResponse
import com.zionhuang.innertube.pages.AlbumPage
import com.zionhuang.innertube.pages.ArtistPage
import com.zionhuang.innertube.pages.BrowseResult
import com.zionhuang.innertube.pages.DetailPage
import com.zionhuang.innertube.pages.LibraryPlaylist
import com.zionhuang.innertube.pages.MoodAndGenres
import com.zionhuang.innertube.pages.NextResult
import com.zionhuang.innertube.pages.PlaylistTracks
import com.zionhuang.innertube.pages.SearchResult
import com.zionhuang.innertube.pages.SearchSuggestions
import com.zionhuang.innertube.pages.Shelf

object YouTube {
    val innerTube = InnerTube()
    private val client get() = YouTubeClient.defaultClient

    const val HOME = "FEmusic_home"
    const val CHARTS = "FEmusic_charts"
    const val NEW_RELEASES = "FEmusic_new_releases_albums"
    const val MOODS = "FEmusic_moods_and_genres"
    const val LIBRARY_PLAYLISTS = "FEmusic_liked_playlists"

    var baseUrl: String
        get() = innerTube.baseUrl
        set(value) { innerTube.baseUrl = value }

    /** The shelves of a browse page. */
    suspend fun browse(browseId: String, params: String? = null): Result<List<Shelf>> = runCatching {
        shelvesOf(innerTube.browse(client, browseId, params).body<BrowseResponse>())
    }

    /** A "see all" page: the items of all its shelves in one list. */
    suspend fun browse(endpoint: BrowseEndpoint): Result<BrowseResult> = runCatching {
        val response = innerTube.browse(client, endpoint.browseId, endpoint.params).body<BrowseResponse>()
        BrowseResult(response.header?.title, shelvesOf(response).flatMap { it.items })
    }

    /** An album (browse id MPRE…) or a playlist (id with or without VL) as its list and songs. */
    suspend fun albumPage(id: String): Result<AlbumPage> = runCatching {
        val response = innerTube.browse(client, detailBrowseId(id)).body<BrowseResponse>()
        val header = response.header ?: error("No page for $id")
        AlbumPage(
            playlist = PlaylistItem(
                id = header.playlistId ?: id,
                title = header.title.orEmpty(),
                author = header.artists?.joinToString { it.name.orEmpty() } ?: header.subtitle.orEmpty(),
                thumbnail = header.thumbnail.orEmpty(),
            ),
            songs = shelvesOf(response).flatMap { it.items }.filterIsInstance<SongItem>(),
        )
    }

    /** The same album or playlist as a detail page. */
    suspend fun detailPage(id: String): Result<DetailPage> = runCatching {
        val response = innerTube.browse(client, detailBrowseId(id)).body<BrowseResponse>()
        val header = response.header ?: error("No page for $id")
        DetailPage(
            DetailPage.Header(header.title.orEmpty(), header.thumbnail.orEmpty(), header.subtitle),
            shelvesOf(response).flatMap { it.items }.filterIsInstance<SongItem>(),
        )
    }

    suspend fun artist(browseId: String): Result<ArtistPage> = runCatching {
        val response = innerTube.browse(client, browseId).body<BrowseResponse>()
        val header = response.header ?: error("No artist $browseId")
        ArtistPage(
            artist = ArtistItem(browseId, header.title.orEmpty(), header.thumbnail.orEmpty()),
            sections = shelvesOf(response),
            description = header.description,
        )
    }

    suspend fun search(query: String, params: String? = null): Result<SearchResult> = runCatching {
        SearchResult(shelvesOf(innerTube.search(client, query, params).body<BrowseResponse>()).flatMap { it.items })
    }

    suspend fun searchSuggestions(query: String): Result<SearchSuggestions> = runCatching {
        SearchSuggestions(innerTube.getSearchSuggestions(client, query).body<SearchSuggestionsResponse>().suggestions.orEmpty())
    }

    /**
     * The continuation argument is ignored, so the queue always comes from the first page, while
     * the real client passes it on to fetch later pages.
     */
    suspend fun next(endpoint: WatchEndpoint, continuation: String?): Result<NextResult> = runCatching {
        val response = innerTube.next(client, endpoint.videoId, endpoint.playlistId).body<NextResponse>()
        NextResult(
            response.queue.orEmpty().mapNotNull { itemOf(it) }.filterIsInstance<SongItem>(),
            response.lyricsEndpoint,
            response.relatedEndpoint,
        )
    }

    suspend fun player(videoId: String, playlistId: String? = null): Result<PlayerResponse> = runCatching {
        innerTube.player(client, videoId, playlistId).body<PlayerResponse>()
    }

    suspend fun visitorData(): Result<String> = runCatching {
        innerTube.visitorId(client).body<BrowseResponse>().responseContext?.visitorData ?: error("No visitor data")
    }

    suspend fun newReleaseAlbums(): Result<List<AlbumItem>> = runCatching {
        shelvesOf(innerTube.browse(client, NEW_RELEASES).body<BrowseResponse>()).flatMap { it.items }.filterIsInstance<AlbumItem>()
    }

    suspend fun moodAndGenres(): Result<List<MoodAndGenres>> = runCatching {
        innerTube.browse(client, MOODS).body<BrowseResponse>().contents?.sectionListRenderer?.contents.orEmpty()
            .mapNotNull { it.musicCarouselShelfRenderer ?: it.musicShelfRenderer }
            .map { shelf ->
                MoodAndGenres(shelf.title.orEmpty(), shelf.contents.orEmpty().mapNotNull { item ->
                    item.endpoint?.let { MoodAndGenres.Item(item.title.orEmpty(), item.color ?: 0, it) }
                })
            }
    }

    /** The signed-in account's playlists; fails with a 401 ResponseException without a valid cookie. */
    suspend fun libraryPlaylists(): Result<List<LibraryPlaylist>> = runCatching {
        shelvesOf(innerTube.browse(client, LIBRARY_PLAYLISTS).body<BrowseResponse>()).flatMap { it.items }
            .filterIsInstance<PlaylistItem>()
            .map { LibraryPlaylist(it.id, it.title, it.thumbnail) }
    }

    suspend fun playlistTracks(playlistId: String): Result<PlaylistTracks> = runCatching {
        val page = albumPage(playlistId).getOrThrow()
        PlaylistTracks(page.playlist.title, page.songs)
    }

    /** The shelves of a first page or of a continuation page; description shelves are left out. */
    fun shelvesOf(response: BrowseResponse): List<Shelf> {
        val sections = response.contents?.sectionListRenderer?.contents
            ?: response.continuationContents?.sectionListContinuation?.contents
            ?: return emptyList()
        return sections.mapNotNull { it.musicCarouselShelfRenderer ?: it.musicShelfRenderer }.map { shelf ->
            Shelf(shelf.title.orEmpty(), shelf.contents.orEmpty().mapNotNull { itemOf(it) }, shelf.moreEndpoint)
        }
    }

    /** The token of the page after this one, null on the last page. */
    fun continuationOf(response: BrowseResponse): String? =
        (response.contents?.sectionListRenderer ?: response.continuationContents?.sectionListContinuation)
            ?.continuations?.firstOrNull()?.nextContinuationData?.continuation

    fun itemOf(item: BrowseResponse.Item): YTItem? {
        val id = item.id ?: return null
        val title = item.title.orEmpty()
        val thumbnail = item.thumbnail.orEmpty()
        val artists = item.artists.orEmpty().map { Artist(it.name.orEmpty(), it.id) }
        return when (item.kind) {
            "song" -> SongItem(id, title, artists, item.album?.let { Album(it.name.orEmpty(), it.id.orEmpty()) }, item.duration, thumbnail)
            "album" -> AlbumItem(id, item.playlistId ?: id, title, artists, item.year, thumbnail)
            "artist" -> ArtistItem(id, title, thumbnail)
            "playlist" -> PlaylistItem(id, title, item.author.orEmpty(), thumbnail)
            else -> null
        }
    }

    private fun detailBrowseId(id: String): String =
        if (id.startsWith("MPRE") || id.startsWith("VL")) id else "VL$id"
}
