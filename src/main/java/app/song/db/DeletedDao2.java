/*
 * Reads and writes the single deleted_list row whose id is 0, which holds a song list. getDeleted
 * runs a blocking query on the calling thread and builds a DeletedEntity from the first row, or
 * returns null when there is none; insert writes through DeletedListInsertAdapter inside a
 * transaction. Both methods first check that no suspending Room transaction is active.
 */
package app.song.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.obrenia.music.data.bean.DeletedEntity;
import com.obrenia.music.data.bean.SongEntity;
import com.obrenia.music.data.db.MusicDatabase;

import converter.SongListConverter;

import java.util.List;

public final class DeletedDao2 implements DeletedDao {
    public final SongListConverter converters = new SongListConverter();
    public final RoomDatabase database;
    public final DeletedListInsertAdapter insertAdapter;

    public DeletedDao2(MusicDatabase musicDatabase) {
        this.database = musicDatabase;
        this.insertAdapter = new DeletedListInsertAdapter(this, musicDatabase);
    }

    @Override
    public final DeletedEntity getDeleted() {
        DeletedEntity deletedEntity;
        // The query comes from Room's shared pool with zero bind arguments, because the id is
        // written into the SQL itself.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM deleted_list WHERE id =0", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int songsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songs");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Only the first matching row is read, and a NULL songs column reaches the converter
            // as null.
            if (cursor.moveToFirst()) {
                List<SongEntity> songs = SongListConverter.toSongList(cursor.isNull(songsIndex) ? null : cursor.getString(songsIndex));
                int id = cursor.getInt(idIndex);
                deletedEntity = new DeletedEntity(songs, id);
            } else {
                deletedEntity = null;
            }
            return deletedEntity;
        } finally {
            cursor.close();
            // query.release() runs after the cursor closes; each call builds and finishes its own query.
            query.release();
        }
    }

    @Override
    public final void insert(DeletedEntity deletedEntity) {
        this.database.assertNotSuspendingTransaction();
        // The insert runs in its own transaction: endTransaction commits only if
        // setTransactionSuccessful ran, so an exception from the adapter rolls the write back.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(deletedEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
