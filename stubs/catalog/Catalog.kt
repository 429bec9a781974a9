// The stand-in catalogue server's data (see CatalogServer): artists, albums, songs, playlists, moods and the
// account, read from catalog/catalog.json, with the orderings the server's pages are built from.
package catalog

import com.google.gson.Gson

class Catalog(
    val artists: List<ArtistData> = emptyList(),
    val albums: List<AlbumData> = emptyList(),
    val songs: List<SongData> = emptyList(),
    val playlists: List<PlaylistData> = emptyList(),
    val moods: List<MoodData> = emptyList(),
    val searchFilters: Map<String, String> = emptyMap(),
    val publicPlaylists: List<String> = emptyList(),
    val account: AccountData = AccountData(),
) {
    class ArtistData(val id: String = "", val name: String = "", val genre: String = "", val description: String = "")
    class AlbumData(
        val id: String = "", val playlistId: String = "", val title: String = "", val artistId: String = "",
        val year: Int = 0, val moods: List<String> = emptyList(),
    )
    class SongData(
        val id: String = "", val title: String = "", val artistId: String = "", val albumId: String = "",
        val duration: Int = 0, val plays: Long = 0, val genre: String = "", val lyrics: String? = null,
    )
    class PlaylistData(
        val id: String = "", val title: String = "", val author: String = "", val moods: List<String> = emptyList(),
        val songs: List<String> = emptyList(),
    )
    class MoodData(val id: String = "", val title: String = "", val color: String = "#888888") {
        val colorInt: Int get() = (0xFF000000 or color.removePrefix("#").toLong(16)).toInt()
    }
    class AccountData(val email: String = "", val password: String = "", val name: String = "", val playlists: List<String> = emptyList())

    fun song(id: String?) = songs.firstOrNull { it.id == id }
    fun album(id: String?) = albums.firstOrNull { it.id == id }
    fun artist(id: String?) = artists.firstOrNull { it.id == id }

    /** A catalogue playlist, or a chart computed from the plays: the top songs, or the top songs of a genre. */
    fun playlist(id: String?): PlaylistData? = when {
        id == null -> null
        id == CHART_PLAYLIST -> PlaylistData(CHART_PLAYLIST, "Top 100 songs", "Charts", emptyList(), songsByPlays().take(100).map { it.id })
        id.startsWith(GENRE_PLAYLIST) -> id.removePrefix(GENRE_PLAYLIST).takeIf { it in genres() }?.let { genrePlaylist(it) }
        else -> playlists.firstOrNull { it.id == id }
    }

    fun genrePlaylist(genre: String) =
        PlaylistData(GENRE_PLAYLIST + genre, "$genre Videos", "Charts", emptyList(), songsByPlays().filter { it.genre == genre }.map { it.id })

    fun songsByPlays() = songs.sortedByDescending { it.plays }
    fun songsOf(artist: ArtistData) = songsByPlays().filter { it.artistId == artist.id }
    fun songsOfAlbum(album: AlbumData) = songs.filter { it.albumId == album.id }
    fun albumsOf(artist: ArtistData) = albums.filter { it.artistId == artist.id }.sortedByDescending { it.year }
    fun albumPlays(album: AlbumData) = songsOfAlbum(album).sumOf { it.plays }
    fun artistsByPlays() = artists.sortedByDescending { a -> songs.filter { it.artistId == a.id }.sumOf { it.plays } }
    fun genres() = songs.map { it.genre }.distinct()

    companion object {
        const val CHART_PLAYLIST = "PLchart_top"
        const val GENRE_PLAYLIST = "PLgenre_"
        val GENRE_COLORS = listOf(0xFFE57373.toInt(), 0xFF64B5F6.toInt(), 0xFF81C784.toInt(), 0xFFFFD54F.toInt(), 0xFFBA68C8.toInt())

        fun load(): Catalog {
            val stream = Catalog::class.java.getResourceAsStream("/catalog/catalog.json")
                ?: error("catalog/catalog.json is not on the class path")
            return stream.reader().use { Gson().fromJson(it, Catalog::class.java) }
        }
    }
}
