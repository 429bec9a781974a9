package app.song.db;

import com.obrenia.music.data.bean.LikeAlbum;
import com.obrenia.music.data.db.MusicDatabase;

import converter.SongListConverter;

public final class LikeAlbumInsertAdapter extends o4 .e_2 {
    public final LikeAlbumDao likeDao;

    public LikeAlbumInsertAdapter(LikeAlbumDao likeAlbumDao, MusicDatabase musicDatabase) {
        super(musicDatabase, 1);
        this.likeDao = likeAlbumDao;
    }

    @Override
    public final String b() {
        // Replaces any like_album row with the same id. songs are stored in the form
        // SongListConverter.fromSongList produces.
        return "INSERT OR REPLACE INTO `like_album` (`songs`,`id`) VALUES (?,?)";
    }

    @Override // o4.e_2
    public final void d(s4.f_2 statement, Object item) {
        LikeAlbum likeAlbum = (LikeAlbum) item;
        statement.m(1, SongListConverter.fromSongList(likeAlbum.getSongs()));
        // id comes second in the column list, so it binds at position 2.
        statement.r(2, likeAlbum.getId());
    }
}
