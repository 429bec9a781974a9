/*
 * Fetches a browse endpoint's contents and replaces the artist activity's items with them as song
 * entities, the list that ArtistPlaylistClickListener reads.
 */
package app.ui.callbacks

import app.media.ext.remoteToSongEntity
import app.youtube.BrowseRepository
import com.obrenia.music.ui.activity.ArtistDetailActivity
import com.zionhuang.innertube.models.BrowseEndpoint
import com.zionhuang.innertube.models.SongItem

class ArtistSongsLoadJob(
    val endpoint: BrowseEndpoint,
    val activity: ArtistDetailActivity
) {
    suspend fun invoke() {
        val result = BrowseRepository.browse(BrowseEndpoint(endpoint.browseId, endpoint.params)).getOrNull()
        // On a failed browse the old items stay; a non-song item in the result makes the cast
        // throw.
        if (result != null) {
            activity.items.clear()
            activity.items.addAll(result.items.map {
                (it as SongItem).remoteToSongEntity("songList")
            })
        }
    }
}
