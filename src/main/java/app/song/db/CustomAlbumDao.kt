/*
 * Declares storage of CustomAlbum records: direct reads, LiveData views in two orders, lookups by
 * id, and save and delete.
 */
package app.song.db

import com.obrenia.music.data.bean.CustomAlbum
import androidx.lifecycle.LiveData

interface CustomAlbumDao
{
    fun delete(entity : CustomAlbum)

    fun save(entity : CustomAlbum)

    fun observeAll() : LiveData<List<CustomAlbum>>

    fun getAll() : ArrayList<CustomAlbum?>

    fun observeById(id : String?) : LiveData<CustomAlbum?>

    fun observeAllOldestFirst() : LiveData<List<CustomAlbum>>

    fun getById(id : String?) : CustomAlbum?
}
