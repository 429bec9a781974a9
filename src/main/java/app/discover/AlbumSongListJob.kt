package app.discover

import app.youtube.BrowseRepository
import app.media.ext.remoteToSongEntity
import com.obrenia.music.data.bean.BigAlbumModel
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.bean.SongModel
import com.zionhuang.innertube.models.SongItem

internal class AlbumSongListJob(private val entity: SongEntity, private val index: Int) {
    suspend fun invoke(): Any? {
        // Any failure fetching the album page returns null, the same as an album with nothing
        // usable.
        val albumPage = BrowseRepository.getAlbumPage(entity.albumId, false).getOrNull() ?: return null
        // Every song must be a SongItem, or the cast throws.
        val list = albumPage.songs.map { (it as SongItem).remoteToSongEntity("playlist") }
        // even positions get the large album card, odd ones the plain song row
        val item = if (list.isNotEmpty() && albumPage.playlist.title.isNotEmpty()) {
            if (index % 2 == 0)
                BigAlbumModel(entity.albumId, list, albumPage.playlist.title, albumPage.playlist.thumbnail)
            else
                SongModel(list, null, albumPage.playlist.title)
        } else {
            // No card when the album has no songs or its title is empty.
            null
        }
        return item
    }
}
