/*
 * Turns each row of a held query into a CustomAlbum and returns them as a list in cursor order,
 * empty when the query matches nothing. The cursor opened here is closed in finally whether
 * mapping succeeds or throws, while the statement itself stays with the loader.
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
 * Maps each row the statement yields to a CustomAlbum. The same statement serves repeated calls
 * until finalize runs statement.release().
 */
public final class CustomAlbumListLoader implements Callable<List<CustomAlbum>> {
    public final CustomAlbumDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public CustomAlbumListLoader(CustomAlbumDaoImpl customAlbumDaoImpl, RoomSQLiteQuery query) {
        this.dao = customAlbumDaoImpl;
        this.statement = query;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<CustomAlbum> call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.get__db(), this.statement, false, null);
        try {
            // Each index is resolved once per call, before the loop; getColumnIndexOrThrow raises
            // an exception if the result lacks any of the five columns.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int songsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songs");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int lastPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastPlayTime");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Example: a result with 3 rows gives a list of capacity 3, filled in three passes
            // with one CustomAlbum per row.
            while (cursor.moveToNext()) {
                CustomAlbum customAlbum = new CustomAlbum();
                customAlbum.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                customAlbum.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                customAlbum.setSongs(SongListConverter.toSongList(cursor.isNull(songsIndex) ? null : cursor.getString(songsIndex)));
                customAlbum.setType(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                // lastPlayTime is read without an isNull check, unlike the four text columns
                // before it.
                customAlbum.setLastPlayTime(cursor.getLong(lastPlayTimeIndex));
                arrayList.add(customAlbum);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
