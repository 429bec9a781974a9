package app.song.db;

import com.obrenia.music.data.bean.CustomAlbum;
import com.obrenia.music.data.db.MusicDatabase;

import converter.SongListConverter;

public final class CustomAlbumUpdateAdapter extends o4 .e_2 {
    public final CustomAlbumDaoImpl albumDao;

    public CustomAlbumUpdateAdapter(CustomAlbumDaoImpl customAlbumDaoImpl, MusicDatabase musicDatabase) {
        super(musicDatabase, 0);
        this.albumDao = customAlbumDaoImpl;
    }

    @Override
    public final String b() {
        // id appears twice: position 1 sets the value and position 6 selects the row. Both take
        // the same getId(), so this update never moves a row to a new id. OR ABORT stops the
        // statement on a constraint violation.
        return "UPDATE OR ABORT `custom_album` SET `id` = ?,`title` = ?,`songs` = ?,`type` = ?,`lastPlayTime` = ? WHERE `id` = ?";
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
        statement.m(3, SongListConverter.fromSongList(customAlbum.getSongs()));
        if (customAlbum.getType() == null) {
            statement.f0(4);
        } else {
            statement.m(4, customAlbum.getType());
        }
        statement.r(5, customAlbum.getLastPlayTime());
        // Position 6 is the WHERE key. If the album has no stored row with this id, nothing
        // changes.
        if (customAlbum.getId() == null) {
            statement.f0(6);
        } else {
            statement.m(6, customAlbum.getId());
        }
    }
}
