/*
 * Supplies Room's deletion adapter with SQL that removes a song_list row by mediaId, and binds a
 * SongEntity's mediaId into it.
 */
package app.song.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrenia.music.data.bean.SongEntity;
import com.obrenia.music.data.db.MusicDatabase;

public final class SongDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public SongDeleteAdapter(MusicDatabase musicDatabase) {
    super(musicDatabase);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `song_list` WHERE `mediaId` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object item) {
    SongEntity songEntity = (SongEntity) item;
    // A null mediaId binds NULL, which matches no row under "=", so nothing is deleted.
    if (songEntity.getMediaId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, songEntity.getMediaId());
    }
  }
}
