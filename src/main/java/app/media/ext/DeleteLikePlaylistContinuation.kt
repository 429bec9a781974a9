/*
 * Removes the given songs from the stored album with id my_like. For each input song, it drops the
 * first entry with the same mediaId from a copy of the album's list, then saves the copy back
 * under the same id.
 */
package app.media.ext

import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase
import kotlinx.coroutines.CoroutineScope

class DeleteLikePlaylistContinuation(
    private val songs: List<SongEntity>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val customAlbum = MusicDatabase.getSongDao().getById("my_like")
        if (customAlbum != null) {
            val iterator = songs.iterator()
            val mutableList = customAlbum.songs.toMutableList()
            while (iterator.hasNext()) {
                val songEntity = iterator.next()
                // Removes the first entry with the same media id
                val iterator2 = mutableList.iterator()
                var i = 0
                while (true) {
                    if (iterator2.hasNext()) {
                        if (iterator2.next().mediaId == songEntity.mediaId) {
                            break
                        }
                        i++
                        continue
                    }
                    // Running past the last entry marks no match, so nothing is removed for this
                    // song.
                    i = -1
                    break
                }
                if (i != -1) {
                    mutableList.removeAt(i)
                }
            }
            // This runs only if the album exists. A song listed twice in songs removes up to two
            // matching entries.
            MusicDatabase.getSongDao().save(CustomAlbum("my_like", songs = mutableList))
        }
    }
}
