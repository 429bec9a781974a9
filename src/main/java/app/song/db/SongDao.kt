package app.song.db

import com.obrenia.music.data.bean.SongEntity
import androidx.room.h_2

/**
 * Read, write and clear operations for SongEntity records.
 */
internal interface SongDao
{
    fun insertAll(entity : List<SongEntity>)

    fun getAll() : java.util.ArrayList<SongEntity>

    fun observeAll() : h_2<List<SongEntity>>

    fun clear()
}
