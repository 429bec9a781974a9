/*
 * Binds one SongEntity into an insert-or-replace on song_list for Room's insertion adapter. The
 * twelve placeholders follow the column order in createQuery, so the index numbers in bind must
 * stay in step with that list. Booleans are written as 1 or 0, duration as a long, and the nine
 * text fields as strings or NULL.
 */
package app.song.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrenia.music.data.bean.SongEntity;
import com.obrenia.music.data.db.MusicDatabase;

public final class SongInsertAdapter extends EntityInsertionAdapter {
    public SongInsertAdapter(MusicDatabase musicDatabase) {
        super(musicDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a song that clashes with an existing row on a unique key replace the
        // old row, so inserting the same songs again overwrites them rather than failing.
        return "INSERT OR REPLACE INTO `song_list` (`offline`,`mediaId`,`title`,`release`,`artistId`,`artistName`,`albumId`,`albumName`,`thumbnail`,`duration`,`path`,`newAdded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        SongEntity songEntity = (SongEntity) item;
        // offline true binds 1 and false binds 0; the readers in SongDao2 and SongListLoader treat
        // any nonzero value as true.
        statement.bindLong(1, songEntity.getOffline() ? 1L : 0L);
        if (songEntity.getMediaId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, songEntity.getMediaId());
        }
        if (songEntity.getTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, songEntity.getTitle());
        }
        if (songEntity.getRelease() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, songEntity.getRelease());
        }
        if (songEntity.getArtistId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, songEntity.getArtistId());
        }
        if (songEntity.getArtistName() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, songEntity.getArtistName());
        }
        if (songEntity.getAlbumId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, songEntity.getAlbumId());
        }
        if (songEntity.getAlbumName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, songEntity.getAlbumName());
        }
        if (songEntity.getThumbnail() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, songEntity.getThumbnail());
        }
        // duration is bound straight as a long, with no null branch.
        statement.bindLong(10, songEntity.getDuration());
        if (songEntity.getPath() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, songEntity.getPath());
        }
        // newAdded uses the same 1/0 encoding and is read back as false only when the stored value
        // is 0.
        statement.bindLong(12, songEntity.getNewAdded() ? 1L : 0L);
    }
}
