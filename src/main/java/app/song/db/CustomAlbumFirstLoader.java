/*
 * Runs a Room query supplied by the caller and turns only the first result row into a CustomAlbum,
 * or returns null when the query yields no rows. The loader holds its dao for the database handle
 * and keeps the same statement across calls, while the cursor is opened and closed inside each
 * call.
 */
package app.song.db;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.obrenia.music.data.bean.CustomAlbum;

import converter.SongListConverter;

import java.util.concurrent.Callable;

public final class CustomAlbumFirstLoader implements Callable<CustomAlbum> {
    public final CustomAlbumDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public CustomAlbumFirstLoader(CustomAlbumDaoImpl customAlbumDaoImpl, RoomSQLiteQuery statement) {
        this.dao = customAlbumDaoImpl;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // statement.release() runs here, not after each call(), so repeated calls share the statement.
        this.statement.release();
    }

    @Override
    public final CustomAlbum call() throws Exception {
        // The false flag tells Room not to copy the cursor first, and null means the query has no
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.get__db(), this.statement, false, null);
        try {
            // Column indexes are looked up by name, so the mapping does not depend on SELECT
            // order; a missing column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int songsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songs");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int lastPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastPlayTime");
            CustomAlbum customAlbum = null;
            if (cursor.moveToFirst()) {
                customAlbum = new CustomAlbum();
                customAlbum.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                customAlbum.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                customAlbum.setSongs(SongListConverter.toSongList(cursor.isNull(songsIndex) ? null : cursor.getString(songsIndex)));
                customAlbum.setType(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                // lastPlayTime has no null branch and is read straight as a long.
                customAlbum.setLastPlayTime(cursor.getLong(lastPlayTimeIndex));
            }
            return customAlbum;
        } finally {
            cursor.close();
        }
    }
}
