/*
 * Deletes custom_album rows by id for Room's deletion adapter, which takes the SQL from
 * createQuery and binds each CustomAlbum's id into its single placeholder.
 */
package app.song.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrenia.music.data.bean.CustomAlbum;
import com.obrenia.music.data.db.MusicDatabase;

public final class CustomAlbumDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public CustomAlbumDeleteAdapter(MusicDatabase musicDatabase) {
    super(musicDatabase);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `custom_album` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object item) {
    CustomAlbum customAlbum = (CustomAlbum) item;
    // A null id binds SQL NULL, and since "id = NULL" is never true in SQLite, such an album
    // deletes no row.
    if (customAlbum.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, customAlbum.getId());
    }
  }
}
