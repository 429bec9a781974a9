package app.song.db;

import android.database.Cursor;

import com.obrenia.music.data.bean.CustomAlbum;

import converter.SongListConverter;

import java.util.concurrent.Callable;

/**
 * Returns only the first row of the result, or null when there is none; any further rows are
 * ignored.
 */
public final class CustomAlbumFirstLoader implements Callable<CustomAlbum> {
    public final CustomAlbumDaoImpl dao;
    public final o4.n_2 statement;

    public CustomAlbumFirstLoader(CustomAlbumDaoImpl customAlbumDaoImpl, o4.n_2 statement) {
        this.dao = customAlbumDaoImpl;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // statement.e() runs here, not after each call(), so repeated calls share the statement.
        this.statement.e();
    }

    @Override
    public final CustomAlbum call() throws Exception {
        Cursor cursor = q4.b_2.b(this.dao.database, this.statement);
        try {
            int idIndex = q4.a_2.a(cursor, "id");
            int titleIndex = q4.a_2.a(cursor, "title");
            int songsIndex = q4.a_2.a(cursor, "songs");
            int typeIndex = q4.a_2.a(cursor, "type");
            int lastPlayTimeIndex = q4.a_2.a(cursor, "lastPlayTime");
            CustomAlbum customAlbum = null;
            // moveToFirst() is false on an empty cursor, leaving customAlbum null.
            if (cursor.moveToFirst()) {
                customAlbum = new CustomAlbum();
                customAlbum.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                customAlbum.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                customAlbum.setSongs(SongListConverter.toSongList(cursor.isNull(songsIndex) ? null : cursor.getString(songsIndex)));
                customAlbum.setType(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                customAlbum.setLastPlayTime(cursor.getLong(lastPlayTimeIndex));
            }
            return customAlbum;
        } finally {
            cursor.close();
        }
    }
}
