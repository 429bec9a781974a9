package app.song.db;

import com.obrenia.music.data.bean.SongEntity;
import com.obrenia.music.data.db.MusicDatabase;

public final class SongDeleteAdapter extends o4 .e_2 {
  public SongDeleteAdapter(MusicDatabase musicDatabase) {
    super(musicDatabase, 0);
  }

  @Override
  public final String b() {
    // Rows are matched by mediaId alone.
    return "DELETE FROM `song_list` WHERE `mediaId` = ?";
  }

  @Override
  public final void d(s4.f_2 statement, Object item) {
    // Only mediaId is read from the entity; every other field is ignored.
    SongEntity songEntity = (SongEntity) item;
    if (songEntity.getMediaId() == null) {
      statement.f0(1);
    } else {
      statement.m(1, songEntity.getMediaId());
    }
  }
}
