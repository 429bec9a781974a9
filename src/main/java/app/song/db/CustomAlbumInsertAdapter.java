package app.song.db;

import com.obrenia.music.data.bean.CustomAlbum;
import com.obrenia.music.data.db.MusicDatabase;

import converter.SongListConverter;

/**
 * Writes a CustomAlbum to custom_album. An existing row with the same key is replaced.
 */
public final class CustomAlbumInsertAdapter extends o4 .e_2 {
    public final CustomAlbumDaoImpl albumDao;

    public CustomAlbumInsertAdapter(CustomAlbumDaoImpl customAlbumDaoImpl, MusicDatabase musicDatabase) {
        super(musicDatabase, 1);
        this.albumDao = customAlbumDaoImpl;
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `custom_album` (`id`,`title`,`songs`,`type`,`lastPlayTime`) VALUES (?,?,?,?,?)";
    }

    @Override // o4.e_2
    public final void d(s4.f_2 statement, Object item) {
        CustomAlbum customAlbum = (CustomAlbum) item;
        if (customAlbum.getId() == null) {
            statement.f0(1);
        } else {
            statement.m(1, customAlbum.getId());
        }
        if (customAlbum.getTitle() == null) {
            statement.f0(2);
        } else {
            statement.m(2, customAlbum.getTitle());
        }
        // songs has no null branch. Whatever SongListConverter.fromSongList returns goes straight
        // to position 3.
        statement.m(3, SongListConverter.fromSongList(customAlbum.getSongs()));
        if (customAlbum.getType() == null) {
            statement.f0(4);
        } else {
            statement.m(4, customAlbum.getType());
        }
        // lastPlayTime is a primitive long and needs no null branch.
        statement.r(5, customAlbum.getLastPlayTime());
    }
}
