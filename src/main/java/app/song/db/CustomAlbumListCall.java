/*
 * Loads every row a held Room query returns as a list of CustomAlbum, in cursor order; an empty
 * result gives an empty list, not null. Each call opens a fresh cursor on the dao's database and
 * closes it in finally, even if mapping a row throws.
 */
package app.song.db;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.obrenia.music.data.bean.CustomAlbum;

import converter.SongListConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each custom_album row to a CustomAlbum. statement.release() runs only in finalize, so the
 * statement is reused across calls.
 */
public final class CustomAlbumListCall implements Callable<List<CustomAlbum>> {
    public final CustomAlbumDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public CustomAlbumListCall(CustomAlbumDaoImpl customAlbumDaoImpl, RoomSQLiteQuery query) {
        this.dao = customAlbumDaoImpl;
        this.statement = query;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public final List<CustomAlbum> call() throws Exception {
        // get__db() supplies the database the dao was built with; false skips copying the cursor
        // and null leaves the query without a cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.get__db(), this.statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int songsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songs");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int lastPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastPlayTime");
            // getCount sizes the list up front, and moveToNext, starting before the first row,
            // visits each row exactly once.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                CustomAlbum customAlbum = new CustomAlbum();
                customAlbum.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                customAlbum.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                // A NULL songs column passes null to SongListConverter, so what an absent list
                // turns into is decided by that converter.
                customAlbum.setSongs(SongListConverter.toSongList(cursor.isNull(songsIndex) ? null : cursor.getString(songsIndex)));
                customAlbum.setType(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                customAlbum.setLastPlayTime(cursor.getLong(lastPlayTimeIndex));
                arrayList.add(customAlbum);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
