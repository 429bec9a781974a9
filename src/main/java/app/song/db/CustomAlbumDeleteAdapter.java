package app.song.db;

import com.obrenia.music.data.bean.CustomAlbum;
import com.obrenia.music.data.db.MusicDatabase;

public final class CustomAlbumDeleteAdapter extends o4 .e_2 {
  public CustomAlbumDeleteAdapter(MusicDatabase musicDatabase) {
    super(musicDatabase, 0);
  }

  @Override
  public final String b() {
    // Deletes by id only. Title, songs, type and lastPlayTime of the passed album are never read.
    return "DELETE FROM `custom_album` WHERE `id` = ?";
  }

  @Override
  public final void d(s4.f_2 statement, Object item) {
    CustomAlbum customAlbum = (CustomAlbum) item;
    if (customAlbum.getId() == null) {
      statement.f0(1);
    } else {
      statement.m(1, customAlbum.getId());
    }
  }
}
