/*
 * Updates a stored CustomAlbum through Room's update adapter: the statement rewrites all five
 * columns of the custom_album row whose id matches the album's id. bind fills placeholders one to
 * five with the new values and six with the id used to find the row.
 */
package app.song.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrenia.music.data.bean.CustomAlbum;
import com.obrenia.music.data.db.MusicDatabase;

import converter.SongListConverter;

public final class CustomAlbumUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final CustomAlbumDaoImpl albumDao;

    public CustomAlbumUpdateAdapter(CustomAlbumDaoImpl customAlbumDaoImpl, MusicDatabase musicDatabase) {
        super(musicDatabase);
        this.albumDao = customAlbumDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and raise an error, rather
        // than replacing or skipping rows.
        return "UPDATE OR ABORT `custom_album` SET `id` = ?,`title` = ?,`songs` = ?,`type` = ?,`lastPlayTime` = ? WHERE `id` = ?";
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
        statement.bindString(3, SongListConverter.fromSongList(customAlbum.getSongs()));
        if (customAlbum.getType() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, customAlbum.getType());
        }
        statement.bindLong(5, customAlbum.getLastPlayTime());
        // The id is bound twice, so for id "a1" the statement sets id to "a1" where id is "a1";
        // this adapter cannot move a row to a new id.
        if (customAlbum.getId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, customAlbum.getId());
        }
    }
}
