/*
 * Runs a held Room query and returns its first row as a LikeAlbum, or null when the result is
 * empty. Each call opens its cursor on the dao's database field and closes it in finally.
 */
package app.song.db;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.obrenia.music.data.bean.LikeAlbum;

import converter.SongListConverter;

import java.util.concurrent.Callable;

public final class LikeAlbumLoader implements Callable<LikeAlbum> {
  public final LikeAlbumDaoImpl dao;
  public final RoomSQLiteQuery statement;

  public LikeAlbumLoader(final LikeAlbumDaoImpl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final LikeAlbum call() throws Exception {
    Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
    try {
      // Both indexes are looked up by name, so a result missing songs or id throws before any row
      // is read.
      int songsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songs");
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      LikeAlbum likeAlbum = null;
      if (cursor.moveToFirst()) {
        // The id column is read with getInt, with no null check.
        likeAlbum = new LikeAlbum(SongListConverter.toSongList(cursor.isNull(songsIndex) ? null : cursor.getString(songsIndex)), cursor.getInt(idIndex));
      }
      return likeAlbum;
    } finally {
      cursor.close();
    }
  }

  @Override
  public final void finalize() {
    // statement.release() runs only here, so the statement stays usable for every call().
    this.statement.release();
  }
}
