package app.song.db;

import com.obrenia.music.data.bean.SongEntity;
import com.obrenia.music.data.db.MusicDatabase;

/**
 * Binds one SongEntity into the song_list insert per execution. INSERT OR REPLACE means a row
 * whose key already exists is replaced rather than rejected.
 */
public final class SongInsertAdapter extends o4 .e_2 {
    public SongInsertAdapter(MusicDatabase musicDatabase) {
        super(musicDatabase, 1);
    }

    @Override
    public final String b() {
        // The column order here fixes the placeholder positions used in d(). Adding or reordering
        // a column means renumbering every index below.
        return "INSERT OR REPLACE INTO `song_list` (`offline`,`mediaId`,`title`,`release`,`artistId`,`artistName`,`albumId`,`albumName`,`thumbnail`,`duration`,`path`,`newAdded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // o4.e_2
    public final void d(s4.f_2 statement, Object item) {
        SongEntity songEntity = (SongEntity) item;
        // Booleans are written as 1 or 0, matching the "!= 0" test used when rows are read back.
        statement.r(1, songEntity.getOffline() ? 1L : 0L);
        if (songEntity.getMediaId() == null) {
            statement.f0(2);
        } else {
            statement.m(2, songEntity.getMediaId());
        }
        if (songEntity.getTitle() == null) {
            statement.f0(3);
        } else {
            statement.m(3, songEntity.getTitle());
        }
        if (songEntity.getRelease() == null) {
            statement.f0(4);
        } else {
            statement.m(4, songEntity.getRelease());
        }
        if (songEntity.getArtistId() == null) {
            statement.f0(5);
        } else {
            statement.m(5, songEntity.getArtistId());
        }
        if (songEntity.getArtistName() == null) {
            statement.f0(6);
        } else {
            statement.m(6, songEntity.getArtistName());
        }
        if (songEntity.getAlbumId() == null) {
            statement.f0(7);
        } else {
            statement.m(7, songEntity.getAlbumId());
        }
        if (songEntity.getAlbumName() == null) {
            statement.f0(8);
        } else {
            statement.m(8, songEntity.getAlbumName());
        }
        if (songEntity.getThumbnail() == null) {
            statement.f0(9);
        } else {
            statement.m(9, songEntity.getThumbnail());
        }
        // duration is a primitive long, so unlike the string columns it has no null branch.
        statement.r(10, songEntity.getDuration());
        if (songEntity.getPath() == null) {
            statement.f0(11);
        } else {
            statement.m(11, songEntity.getPath());
        }
        statement.r(12, songEntity.getNewAdded() ? 1L : 0L);
    }
}
