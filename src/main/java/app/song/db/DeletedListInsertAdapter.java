/*
 * Binds a DeletedEntity into an insert-or-replace on deleted_list, so writing an entity that
 * clashes on a unique key overwrites that row's songs.
 */
package app.song.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrenia.music.data.bean.DeletedEntity;
import com.obrenia.music.data.db.MusicDatabase;

import converter.SongListConverter;

public final class DeletedListInsertAdapter extends EntityInsertionAdapter {
  public final DeletedDao2 deletedDao;

  public DeletedListInsertAdapter(DeletedDao2 deletedDao, MusicDatabase musicDatabase) {
    super(musicDatabase);
    this.deletedDao = deletedDao;
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `deleted_list` (`songs`,`id`) VALUES (?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object item) {
    DeletedEntity deletedEntity = (DeletedEntity) item;
    // The song list goes through SongListConverter and is bound as text, and the id is bound as a
    // long into the second placeholder.
    statement.bindString(1, SongListConverter.fromSongList(deletedEntity.getSongs()));
    statement.bindLong(2, deletedEntity.getId());
  }
}
