// Replaces the innertube client's pages (com.zionhuang.innertube.pages, not served): the parsed results the
// YouTube object returns, with the members the app reads.
package com.zionhuang.innertube.pages

import com.zionhuang.innertube.models.ArtistItem
import com.zionhuang.innertube.models.BrowseEndpoint
import com.zionhuang.innertube.models.PlaylistItem
import com.zionhuang.innertube.models.SongItem
import com.zionhuang.innertube.models.YTItem

/** A titled row of items; endpoint opens all of them ("see all"), null when there is no more. */
data class Shelf(
    val title: String,
    val items: List<YTItem>,
    val endpoint: BrowseEndpoint? = null,
) {
    val moreEndpoint: BrowseEndpoint? get() = endpoint
}

/** A flat list page ("see all" of a shelf): every item of every section. */
data class BrowseResult(val title: String?, val items: List<YTItem>)

/** An album or playlist as a playable list: the list itself as a PlaylistItem, and its songs. */
data class AlbumPage(val playlist: PlaylistItem, val songs: List<SongItem>)

/** An album or playlist page for its detail screen. */
data class DetailPage(val header: Header, val items: List<SongItem>) {
    data class Header(val title: String, val thumbnail: String, val subtitle: String?)
}

data class ArtistPage(val artist: ArtistItem, val sections: List<Shelf>, val description: String?)

data class SearchResult(val items: List<YTItem>)

data class SearchSuggestions(val queries: List<String>)

/** The queue after a song, and where its lyrics and related pages are. */
data class NextResult(
    val items: List<SongItem>,
    val lyricsEndpoint: BrowseEndpoint?,
    val relatedEndpoint: BrowseEndpoint?,
)

/** A group of mood or genre chips; color is an ARGB int. */
data class MoodAndGenres(val title: String, val items: List<Item>) {
    data class Item(val title: String, val color: Int, val endpoint: BrowseEndpoint)
}

/** A playlist of the signed-in account's library. */
data class LibraryPlaylist(val playlistId: String, val title: String, val thumbnail: String)

/** The songs of one library playlist. */
data class PlaylistTracks(val title: String, val tracks: List<SongItem>)
