/*
 * Writes a LikeAlbum into like_album through Room's insertion adapter; with the insert-or-replace
 * form, a row that clashes on a unique key is overwritten rather than rejected.
 */
package app.song.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrenia.music.data.bean.LikeAlbum;
import com.obrenia.music.data.db.MusicDatabase;

import converter.SongListConverter;

public final class LikeAlbumInsertAdapter extends EntityInsertionAdapter {
    public final LikeAlbumDao likeDao;

    public LikeAlbumInsertAdapter(LikeAlbumDao likeAlbumDao, MusicDatabase musicDatabase) {
        super(musicDatabase);
        this.likeDao = likeAlbumDao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `like_album` (`songs`,`id`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        LikeAlbum likeAlbum = (LikeAlbum) item;
        // Placeholder order follows the column list: 1 is the converted song list as text, and 2
        // is the id as a long.
        statement.bindString(1, SongListConverter.fromSongList(likeAlbum.getSongs()));
        statement.bindLong(2, likeAlbum.getId());
    }
}
