package app.song.db

import com.obrenia.music.data.bean.LikeAlbum
import androidx.room.h_2

/**
 * getLike is declared non-null, while observeAll and pagingSource carry nullable LikeAlbum.
 */
internal interface LikeAlbumDao
{
    fun insert(entity : LikeAlbum)

    fun getLike() : LikeAlbum

    fun pagingSource() : rj.p_2<LikeAlbum?>

    fun observeAll() : h_2<LikeAlbum?>
}
