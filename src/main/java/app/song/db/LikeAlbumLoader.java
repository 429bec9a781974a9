package app.song.db;

import android.database.Cursor;

import com.obrenia.music.data.bean.LikeAlbum;

import converter.SongListConverter;

import java.util.concurrent.Callable;

/**
 * Reads the first like_album row the statement yields, or returns null when it yields none.
 */
public final class LikeAlbumLoader implements Callable<LikeAlbum> {
  public final LikeAlbumDao dao;
  public final o4.n_2 statement;

  public LikeAlbumLoader(final LikeAlbumDao dao, final o4.n_2 statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final LikeAlbum call() throws Exception {
    Cursor cursor = q4.b_2.b(this.dao.database, this.statement);
    try {
      int songsIndex = q4.a_2.a(cursor, "songs");
      int idIndex = q4.a_2.a(cursor, "id");
      LikeAlbum likeAlbum = null;
      if (cursor.moveToFirst()) {
        // A NULL songs column is handed to toSongList as null.
        likeAlbum = new LikeAlbum(SongListConverter.toSongList(cursor.isNull(songsIndex) ? null : cursor.getString(songsIndex)), cursor.getInt(idIndex));
      }
      return likeAlbum;
    } finally {
      cursor.close();
    }
  }

  @Override
  public final void finalize() {
    // statement.e() runs only here, so the statement stays usable for every call().
    this.statement.e();
  }
}
