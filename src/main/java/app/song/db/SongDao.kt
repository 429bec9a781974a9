/*
 * Declares bulk insert, full read, observation and clearing of SongEntity records.
 */
package app.song.db

import com.obrenia.music.data.bean.SongEntity
import androidx.lifecycle.LiveData

interface SongDao
{
    fun insertAll(entity : List<SongEntity>)

    fun getAll() : java.util.ArrayList<SongEntity>

    fun observeAll() : LiveData<List<SongEntity>>

    fun clear()
}
