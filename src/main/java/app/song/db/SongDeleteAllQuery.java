package app.song.db;

import com.obrenia.music.data.db.MusicDatabase;

public final class SongDeleteAllQuery extends o4.p_2 {
    public SongDeleteAllQuery(MusicDatabase musicDatabase) {
        super(musicDatabase);
    }

    @Override
    public final String b() {
        // There is no WHERE clause, so every row of song_list is removed.
        return "DELETE FROM song_list";
    }
}
