// Replaces the innertube client's item models (com.zionhuang.innertube.models, not served): the songs, albums,
// artists and playlists the app reads from browse, search and next results, with the fields its code reads.
package com.zionhuang.innertube.models

/** What every catalogue item has: its id, its title and its artwork URL. */
sealed class YTItem {
    abstract val id: String
    abstract val title: String
    abstract val thumbnail: String
}

/** A credited artist; id is null when the artist has no page. */
data class Artist(val name: String, val id: String?)

/** The album a song belongs to. */
data class Album(val name: String, val id: String)

/** duration is in seconds, null when unknown. */
data class SongItem(
    override val id: String,
    override val title: String,
    val artists: List<Artist>,
    val album: Album?,
    val duration: Int?,
    override val thumbnail: String,
) : YTItem()

/** id is the album's browse id; playlistId plays it. */
data class AlbumItem(
    override val id: String,
    val playlistId: String,
    override val title: String,
    val artists: List<Artist>?,
    val year: Int?,
    override val thumbnail: String,
) : YTItem()

data class ArtistItem(
    override val id: String,
    override val title: String,
    override val thumbnail: String,
) : YTItem() {
    val name: String get() = title
}

data class PlaylistItem(
    override val id: String,
    override val title: String,
    val author: String,
    override val thumbnail: String,
) : YTItem()
