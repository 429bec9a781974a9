/*
 * Stores CustomAlbum rows in the custom_album table of a Room database through explicit SQL and
 * cursor mapping. getAll and getById run a query and map each row's columns by name into a
 * CustomAlbum, turning the songs text into a list through SongListConverter.toSongList. delete,
 * update and the insert inside save each run in their own transaction, using adapters built once
 * in init. The observe methods return LiveData from Room's invalidation tracker, which reruns the
 * wrapped loader when custom_album changes. save reads the existing row first and chooses between
 * update and insert from what it finds.
 */
package app.song.db

import android.database.Cursor
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.db.MusicDatabase
import androidx.lifecycle.LiveData
import converter.SongListConverter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Reads and writes custom_album rows; the songs column is stored as text and turned into a list
 * through SongListConverter.
 */
@Suppress("UNCHECKED_CAST")
class CustomAlbumDaoImpl(
    __db : MusicDatabase,
) : CustomAlbumDao
{

    // Room database that every query, transaction and adapter in this class goes through; set once
    // in init from the constructor argument.
    val __db : RoomDatabase
    // The three statement adapters are created once in init and reused by every write.
    val __insertAdapterOfCustomAlbum : CustomAlbumInsertAdapter
    val __deleteAdapterOfCustomAlbum : CustomAlbumDeleteAdapter
    val __updateAdapterOfCustomAlbum : CustomAlbumUpdateAdapter
    val _tmpConverter : SongListConverter = SongListConverter()

    init
    {
        this.__db = __db
        this.__insertAdapterOfCustomAlbum = CustomAlbumInsertAdapter(this, __db)
        this.__deleteAdapterOfCustomAlbum = CustomAlbumDeleteAdapter(__db)
        this.__updateAdapterOfCustomAlbum = CustomAlbumUpdateAdapter(this, __db)
    }

    // Runs in one transaction. The statement goes back to the adapter in finally even when
    // execution throws. setTransactionSuccessful is reached only when nothing threw, so otherwise
    // endTransaction rolls the delete back.
    override fun delete(entity : CustomAlbum)
    {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try
        {
            val adapter : CustomAlbumDeleteAdapter = __deleteAdapterOfCustomAlbum
            val statement : SupportSQLiteStatement = adapter.acquire()
            try
            {
                adapter.bind(statement, entity)
                statement.executeUpdateDelete()
            }
            finally
            {
                adapter.release(statement)
            }
            __db.setTransactionSuccessful()
        }
        finally
        {
            __db.endTransaction()
        }
    }

    // Upserts by id. Example: the stored album a has songs [s1] and lastPlayTime 500; saving a
    // with lastPlayTime 900 ends in update with 500, so the stored play time wins. If no row has
    // that id, or the stored song list is empty, the entity is inserted as given with 900 kept.
    override fun save(entity : CustomAlbum)
    {
        // The lookup runs before, and outside, the write transaction opened below.
        var oldItem: CustomAlbum? = getById(entity.id)
        if (oldItem != null)
        {
            val oldItemSongList = oldItem.songs
            // An empty stored list sends the call down the insert path instead of update.
            if (oldItemSongList.isNotEmpty())
            {
                // keep the stored play time when replacing an album that already has songs
                val updated = entity.copy(lastPlayTime = oldItem.lastPlayTime)
                // update opens its own transaction, and the return skips the insert below.
                update(updated)
                return
            }

        }
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try
        {
            __insertAdapterOfCustomAlbum.insert(entity)
            __db.setTransactionSuccessful()
        }
        finally
        {
            __db.endTransaction()
        }
    }

    // Orders albums most recently played first: lastPlayTime 300, 100, 200 arrive as 300, 200,
    // 100. Room reruns CustomAlbumListCall on each invalidation of custom_album; false means the
    // loader does not run inside a transaction.
    override fun observeAll() : LiveData<List<CustomAlbum>>
    {
        val _sql : String = "SELECT * FROM custom_album ORDER BY lastPlayTime DESC"
        val _statement : RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return __db.invalidationTracker.createLiveData(arrayOf("custom_album"), false, CustomAlbumListCall(this, _statement))
    }

    // Same ordering as observeAll, read once on the calling thread; an empty table gives an empty
    // list.
    override fun getAll() : ArrayList<CustomAlbum?>
    {
        val _sql : String = "SELECT * FROM custom_album ORDER BY lastPlayTime DESC"
        val _statement : RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        // Room query helper; false skips copying the cursor and null passes no cancellation
        // signal.
        val _cursor : Cursor = query(__db, _statement, false, null)
        try
        {
            // Columns are found by name, so their order in the table does not matter; a missing
            // column throws.
            val _cursorIndexOfId : Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTitle : Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfSongs : Int = getColumnIndexOrThrow(_cursor, "songs")
            val _cursorIndexOfType : Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfLastPlayTime : Int =
                getColumnIndexOrThrow(_cursor, "lastPlayTime")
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
                val _tmpConverterSongs = SongListConverter.toSongList(_tmpSongs)
                val _tmpType : String?
                if (_cursor.isNull(_cursorIndexOfType))
                {
                    _tmpType = null
                }
                else
                {
                    _tmpType = _cursor.getString(_cursorIndexOfType)
                }
                // id, title and type are forced non-null, so a row with NULL in any of them throws
                // NullPointerException and the whole read fails; finally still closes the cursor.
                _item = CustomAlbum(
                    _tmpId!!, _tmpTitle!!, _tmpConverterSongs,
                    _tmpType!!, _cursor.getLong(_cursorIndexOfLastPlayTime)
                )
                _result.add(_item)
            }
            return _result
        }
        finally
        {
            // Runs on every exit, including a throw from the mapping above, so the cursor and
            // pooled statement are always given back.
            _cursor.close()
            _statement.release()
        }
    }

    // A null id is bound as SQL NULL, and id = NULL never matches, so that query finds no row. The
    // statement is handed to CustomAlbumFirstLoader, which Room reruns whenever custom_album is
    // invalidated.
    override fun observeById(id : String?) : LiveData<CustomAlbum?>
    {
        val _sql : String = "SELECT * FROM custom_album WHERE id = ?"
        val _statement : RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        if (id == null)
        {
            _statement.bindNull(1)
        }
        else
        {
            _statement.bindString(1, id)
        }
        return __db.invalidationTracker.createLiveData(arrayOf("custom_album"), false, CustomAlbumFirstLoader(this, _statement))
    }

    // Same as observeAll but with ascending lastPlayTime, so the least recently played album comes
    // first; the loader is CustomAlbumListLoader.
    override fun observeAllOldestFirst() : LiveData<List<CustomAlbum>>
    {
        val _sql : String = "SELECT * FROM custom_album ORDER BY lastPlayTime ASC"
        val _statement : RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return __db.invalidationTracker.createLiveData(arrayOf("custom_album"), false, CustomAlbumListLoader(this, _statement))
    }

    // Maps only the first row the cursor returns and gives null when nothing matches, including
    // for a null id, which binds SQL NULL. save relies on this result to choose between update and
    // insert.
    override fun getById(id : String?) : CustomAlbum?
    {
        val _sql : String = "SELECT * FROM custom_album WHERE id = ?"
        val _statement : RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        if (id == null)
        {
            _statement.bindNull(1)
        }
        else
        {
            _statement.bindString(1, id)
        }
        __db.assertNotSuspendingTransaction()
        val _cursor : Cursor = query(__db, _statement, false, null)
        try
        {
            val _cursorIndexOfId : Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTitle : Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfSongs : Int = getColumnIndexOrThrow(_cursor, "songs")
            val _cursorIndexOfType : Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfLastPlayTime : Int =
                getColumnIndexOrThrow(_cursor, "lastPlayTime")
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
                val _tmpConverterSongs = SongListConverter.toSongList(_tmpSongs)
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
                    _tmpId!!, _tmpTitle!!, _tmpConverterSongs, _tmpType!!,
                    _cursor.getLong(_cursorIndexOfLastPlayTime)
                )
            }
            else
            {
                _result = null
            }
            return _result
        }
        finally
        {
            _cursor.close()
            _statement.release()
        }
    }

    // Uses the same acquire, bind, execute, release order, single transaction and rollback on
    // failure as delete. It is called by save and is public on this class, though CustomAlbumDao
    // does not declare it.
    fun update(entity : CustomAlbum)
    {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try
        {
            val adapter : CustomAlbumUpdateAdapter = __updateAdapterOfCustomAlbum
            val statement : SupportSQLiteStatement = adapter.acquire()
            try
            {
                adapter.bind(statement, entity)
                statement.executeUpdateDelete()
            }
            finally
            {
                adapter.release(statement)
            }
            __db.setTransactionSuccessful()
        }
        finally
        {
            __db.endTransaction()
        }
    }
}
