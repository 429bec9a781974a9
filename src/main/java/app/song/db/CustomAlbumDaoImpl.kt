package app.song.db

import android.database.Cursor
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.db.MusicDatabase
import androidx.room.h_2
import converter.SongsConverter
import o4.l_2
import o4.n_2
import s4.f_2

/**
 * Reads and writes custom_album rows; the songs column is stored as text and turned into a list
 * through SongsConverter.
 */
@Suppress("UNCHECKED_CAST")
internal class CustomAlbumDaoImpl(
    __db : MusicDatabase,
) : CustomAlbumDao
{

    val __db : l_2
    val __insertAdapterOfCustomAlbum : CustomAlbumInsertAdapter
    val __deleteAdapterOfCustomAlbum : CustomAlbumDeleteAdapter
    val __updateAdapterOfCustomAlbum : CustomAlbumUpdateAdapter
    // One converter instance serves every row this DAO reads.
    val _tmpConverter : SongsConverter = SongsConverter()

    init
    {
        this.__db = __db
        this.__insertAdapterOfCustomAlbum = CustomAlbumInsertAdapter(this, __db)
        this.__deleteAdapterOfCustomAlbum = CustomAlbumDeleteAdapter(__db)
        this.__updateAdapterOfCustomAlbum = CustomAlbumUpdateAdapter(this, __db)
    }

    override fun insert(entity : CustomAlbum)
    {
        __db.b()
        __db.c()
        try
        {
            val adapter : CustomAlbumDeleteAdapter = __deleteAdapterOfCustomAlbum
            val statement : f_2 = adapter.a()
            // The inner finally hands the statement back to the adapter even when executing it
            // throws.
            try
            {
                adapter.d(statement, entity)
                statement.D()
            }
            finally
            {
                adapter.c(statement)
            }
            // Reached only when the write did not throw; the outer finally runs either way.
            __db.m()
        }
        finally
        {
            __db.j()
        }
    }

    // Updates in place only when a stored album with this id already has songs, and then carries
    // over its lastPlayTime. Otherwise the entity, with its own lastPlayTime, goes through the
    // insert adapter.
    override fun save(entity : CustomAlbum)
    {
        var oldItem: CustomAlbum? = getById(entity.id)
        if (oldItem != null)
        {
            val oldItemSongList = oldItem.songs
            if (oldItemSongList.isNotEmpty())
            {
                // keep the stored play time when replacing an album that already has songs
                val updated = entity.copy(lastPlayTime = oldItem.lastPlayTime)
                update(updated)
                // Returning here keeps the insert below from also running.
                return
            }

        }
        __db.b()
        __db.c()
        try
        {
            __insertAdapterOfCustomAlbum.e(entity)
            __db.m()
        }
        finally
        {
            __db.j()
        }
    }

    override fun observeAll() : h_2<List<CustomAlbum>>
    {
        // Most recently played first; observeAllOldestFirst runs the same query in ascending
        // order.
        val _sql : String = "SELECT * FROM custom_album ORDER BY lastPlayTime DESC"
        val _statement : n_2 = n_2.c(0, _sql)
        // The table name here must stay in step with the FROM clause of the query.
        return __db.e.b(arrayOf("custom_album"), AllCustomAlbumsCallable(this, _statement))
    }

    override fun getAll() : ArrayList<CustomAlbum?>
    {
        val _sql : String = "SELECT * FROM custom_album ORDER BY lastPlayTime DESC"
        val _statement : n_2 = n_2.c(0, _sql)
        __db.b()
        val _cursor : Cursor = q4.b_2.b(__db, _statement)
        try
        {
            val _cursorIndexOfId : Int = q4.a_2.a(_cursor, "id")
            val _cursorIndexOfTitle : Int = q4.a_2.a(_cursor, "title")
            val _cursorIndexOfSongs : Int = q4.a_2.a(_cursor, "songs")
            val _cursorIndexOfType : Int = q4.a_2.a(_cursor, "type")
            val _cursorIndexOfLastPlayTime : Int =
                q4.a_2.a(_cursor, "lastPlayTime")
            // Capacity is set to the row count, with one entry added per row.
            val _result : ArrayList<CustomAlbum?> = ArrayList(_cursor.getCount())
            while (_cursor.moveToNext())
            {
                val _item : CustomAlbum
                val _tmpId : String?
                if (_cursor.isNull(_cursorIndexOfId))
                {
                    _tmpId = null
                }
                else
                {
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                }
                val _tmpTitle : String?
                if (_cursor.isNull(_cursorIndexOfTitle))
                {
                    _tmpTitle = null
                }
                else
                {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpSongs : String?
                if (_cursor.isNull(_cursorIndexOfSongs))
                {
                    _tmpSongs = null
                }
                else
                {
                    _tmpSongs = _cursor.getString(_cursorIndexOfSongs)
                }
                // A null songs column is still passed on, so the converter decides what an album
                // without stored songs holds.
                val _tmpConverterSongs = _tmpConverter.toSongs(_tmpSongs)
                val _tmpType : String?
                if (_cursor.isNull(_cursorIndexOfType))
                {
                    _tmpType = null
                }
                else
                {
                    _tmpType = _cursor.getString(_cursorIndexOfType)
                }
                _item = CustomAlbum(
                    _tmpId, _tmpTitle, _tmpConverterSongs,
                    _tmpType, _cursor.getLong(_cursorIndexOfLastPlayTime)
                )
                _result.add(_item)
            }
            return _result
        }
        finally
        {
            // The cursor and the statement are both released even when reading a row throws.
            _cursor.close()
            _statement.e()
        }
    }

    override fun observeById(id : String?) : h_2<CustomAlbum?>
    {
        val _sql : String = "SELECT * FROM custom_album WHERE id = ?"
        val _statement : n_2 = n_2.c(1, _sql)
        // Index 1 is the first placeholder, since SQL bind indexes start at 1.
        if (id == null)
        {
            _statement.f0(1)
        }
        else
        {
            _statement.m(1, id)
        }
        return __db.e.b(arrayOf("custom_album"), CustomAlbumByIdCallable(this, _statement))
    }

    override fun observeAllOldestFirst() : h_2<List<CustomAlbum>>
    {
        val _sql : String = "SELECT * FROM custom_album ORDER BY lastPlayTime ASC"
        val _statement : n_2 = n_2.c(0, _sql)
        return __db.e.b(arrayOf("custom_album"), OldestCustomAlbumsCallable(this, _statement))
    }

    override fun getById(id : String?) : CustomAlbum?
    {
        val _sql : String = "SELECT * FROM custom_album WHERE id = ?"
        val _statement : n_2 = n_2.c(1, _sql)
        if (id == null)
        {
            _statement.f0(1)
        }
        else
        {
            _statement.m(1, id)
        }
        __db.b()
        val _cursor : Cursor = q4.b_2.b(__db, _statement)
        try
        {
            val _cursorIndexOfId : Int = q4.a_2.a(_cursor, "id")
            val _cursorIndexOfTitle : Int = q4.a_2.a(_cursor, "title")
            val _cursorIndexOfSongs : Int = q4.a_2.a(_cursor, "songs")
            val _cursorIndexOfType : Int = q4.a_2.a(_cursor, "type")
            val _cursorIndexOfLastPlayTime : Int =
                q4.a_2.a(_cursor, "lastPlayTime")
            val _result : CustomAlbum?
            if (_cursor.moveToFirst())
            {
                val _tmpId : String?
                if (_cursor.isNull(_cursorIndexOfId))
                {
                    _tmpId = null
                }
                else
                {
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                }
                val _tmpTitle : String?
                if (_cursor.isNull(_cursorIndexOfTitle))
                {
                    _tmpTitle = null
                }
                else
                {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpSongs : String?
                if (_cursor.isNull(_cursorIndexOfSongs))
                {
                    _tmpSongs = null
                }
                else
                {
                    _tmpSongs = _cursor.getString(_cursorIndexOfSongs)
                }
                val _tmpConverterSongs = _tmpConverter.toSongs(_tmpSongs)
                val _tmpType : String?
                if (_cursor.isNull(_cursorIndexOfType))
                {
                    _tmpType = null
                }
                else
                {
                    _tmpType = _cursor.getString(_cursorIndexOfType)
                }
                _result = CustomAlbum(
                    _tmpId, _tmpTitle, _tmpConverterSongs, _tmpType,
                    _cursor.getLong(_cursorIndexOfLastPlayTime)
                )
            }
            else
            {
                // No matching row gives null, which save treats as a new album.
                _result = null
            }
            return _result
        }
        finally
        {
            _cursor.close()
            _statement.e()
        }
    }

    // Uses the same statement and transaction pattern as insert, through the update adapter; it is
    // not part of CustomAlbumDao.
    fun update(entity : CustomAlbum)
    {
        __db.b()
        __db.c()
        try
        {
            val adapter : CustomAlbumUpdateAdapter = __updateAdapterOfCustomAlbum
            val statement : f_2 = adapter.a()
            try
            {
                adapter.d(statement, entity)
                statement.D()
            }
            finally
            {
                adapter.c(statement)
            }
            __db.m()
        }
        finally
        {
            __db.j()
        }
    }
}
