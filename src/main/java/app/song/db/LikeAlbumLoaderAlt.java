/*
 * Maps the first row of a held Room query to a LikeAlbum built from its converted songs and its
 * id, returning null if the query finds nothing. The statement is released only in finalize, so
 * one loader can run call() repeatedly, and each call closes its own cursor.
 */
package app.song.db;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.obrenia.music.data.bean.LikeAlbum;

import converter.SongListConverter;

import java.util.concurrent.Callable;

public final class LikeAlbumLoaderAlt implements Callable<LikeAlbum> {
    public final LikeAlbumDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LikeAlbumLoaderAlt(LikeAlbumDaoImpl likeAlbumDao, RoomSQLiteQuery query) {
        this.dao = likeAlbumDao;
        this.statement = query;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final LikeAlbum call() throws Exception {
        // The database comes from the dao's database field; false skips copying the cursor, and
        // null gives the query no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int songsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songs");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            LikeAlbum likeAlbum = null;
            if (cursor.moveToFirst()) {
                likeAlbum = new LikeAlbum(SongListConverter.toSongList(cursor.isNull(songsIndex) ? null : cursor.getString(songsIndex)), cursor.getInt(idIndex));
            }
            return likeAlbum;
        } finally {
            cursor.close();
        }
    }
}
