package app.song.db;

import com.obrenia.music.data.bean.DeletedEntity;
import com.obrenia.music.data.db.MusicDatabase;

import converter.SongListConverter;

public final class DeletedListInsertAdapter extends o4 .e_2 {
  public final DeletedDao2 deletedDao;

  public DeletedListInsertAdapter(DeletedDao2 deletedDao, MusicDatabase musicDatabase) {
    super(musicDatabase, 1);
    this.deletedDao = deletedDao;
  }

  @Override
  public final String b() {
    // The row is keyed by id. Writing the same id again replaces the stored songs instead of
    // adding to them.
    return "INSERT OR REPLACE INTO `deleted_list` (`songs`,`id`) VALUES (?,?)";
  }

  @Override
  public final void d(s4.f_2 statement, Object item) {
    DeletedEntity deletedEntity = (DeletedEntity) item;
    statement.m(1, SongListConverter.fromSongList(deletedEntity.getSongs()));
    // id is bound as a long at position 2, after songs, following the column list.
    statement.r(2, deletedEntity.getId());
  }
}
