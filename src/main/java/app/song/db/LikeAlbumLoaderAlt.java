package app.song.db;

import android.database.Cursor;

import com.obrenia.music.data.bean.LikeAlbum;

import converter.SongListConverter;

import java.util.concurrent.Callable;

/**
 * Yields the first like_album row as a LikeAlbum, or null when the result is empty. Rows after the
 * first are ignored.
 */
public final class LikeAlbumLoaderAlt implements Callable<LikeAlbum> {
    public final LikeAlbumDao dao;
    public final o4.n_2 statement;

    public LikeAlbumLoaderAlt(LikeAlbumDao likeAlbumDao, o4.n_2 query) {
        this.dao = likeAlbumDao;
        this.statement = query;
    }

    @Override
    public final void finalize() {
        // The statement is shared across calls, and e() runs only when this loader is finalized.
        this.statement.e();
    }

    @Override
    public final LikeAlbum call() throws Exception {
        Cursor cursor = q4.b_2.b(this.dao.database, this.statement);
        try {
            int songsIndex = q4.a_2.a(cursor, "songs");
            int idIndex = q4.a_2.a(cursor, "id");
            LikeAlbum likeAlbum = null;
            if (cursor.moveToFirst()) {
                // A NULL songs value reaches toSongList as null, and id is read with getInt.
                likeAlbum = new LikeAlbum(SongListConverter.toSongList(cursor.isNull(songsIndex) ? null : cursor.getString(songsIndex)), cursor.getInt(idIndex));
            }
            return likeAlbum;
        } finally {
            cursor.close();
        }
    }
}
