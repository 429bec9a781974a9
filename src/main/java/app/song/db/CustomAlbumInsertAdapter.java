/*
 * Writes CustomAlbum objects into custom_album through Room's insertion adapter: createQuery
 * supplies an insert-or-replace statement with five placeholders, and bind fills them from one
 * album in the same column order.
 */
package app.song.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrenia.music.data.bean.CustomAlbum;
import com.obrenia.music.data.db.MusicDatabase;

import converter.SongListConverter;

public final class CustomAlbumInsertAdapter extends EntityInsertionAdapter {
    public final CustomAlbumDaoImpl albumDao;

    public CustomAlbumInsertAdapter(CustomAlbumDaoImpl customAlbumDaoImpl, MusicDatabase musicDatabase) {
        super(musicDatabase);
        this.albumDao = customAlbumDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes an insert that clashes with an existing row on a unique key overwrite
        // that row instead of failing with a constraint error.
        return "INSERT OR REPLACE INTO `custom_album` (`id`,`title`,`songs`,`type`,`lastPlayTime`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        CustomAlbum customAlbum = (CustomAlbum) item;
        if (customAlbum.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, customAlbum.getId());
        }
        if (customAlbum.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, customAlbum.getTitle());
        }
        // The songs column has no null branch: the string that SongListConverter builds from the
        // album's song list is bound as it comes.
        statement.bindString(3, SongListConverter.fromSongList(customAlbum.getSongs()));
        if (customAlbum.getType() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, customAlbum.getType());
        }
        statement.bindLong(5, customAlbum.getLastPlayTime());
    }
}
