package app.song.db

import com.obrenia.music.data.bean.CustomAlbum
import androidx.room.h_2

internal interface CustomAlbumDao
{
    fun insert(entity : CustomAlbum)

    // Keeps the stored lastPlayTime when an album with this id already has songs.
    fun save(entity : CustomAlbum)

    fun observeAll() : h_2<List<CustomAlbum>>

    fun getAll() : ArrayList<CustomAlbum?>

    fun observeById(id : String?) : h_2<CustomAlbum?>

    fun observeAllOldestFirst() : h_2<List<CustomAlbum>>

    fun getById(id : String?) : CustomAlbum?
}
