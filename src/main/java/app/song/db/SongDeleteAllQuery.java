/*
 * A shared Room statement that empties song_list; SongDao2.clear acquires it, runs it inside a
 * transaction and releases it.
 */
package app.song.db;

import androidx.room.SharedSQLiteStatement;

import com.obrenia.music.data.db.MusicDatabase;

public final class SongDeleteAllQuery extends SharedSQLiteStatement {
    public SongDeleteAllQuery(MusicDatabase musicDatabase) {
        super(musicDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM song_list";
    }
}
