/*
 * Declares storing a LikeAlbum and reading it once, as a Flow, or as LiveData.
 */
package app.song.db

import com.obrenia.music.data.bean.LikeAlbum
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

interface LikeAlbumDao
{
    fun insert(entity : LikeAlbum)

    fun getLike() : LikeAlbum

    fun pagingSource() : Flow<LikeAlbum?>

    fun observeAll() : LiveData<LikeAlbum?>
}
