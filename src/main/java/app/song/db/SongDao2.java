package app.song.db;

import android.database.Cursor;

import com.obrenia.music.data.bean.SongEntity;
import com.obrenia.music.data.db.MusicDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Data access over song_list. Reads map rows the same way as SongListLoader, so both must stay in
 * step with the columns in SongInsertAdapter.
 */
public final class SongDao2 implements SongDao {
    public final SongDeleteAllQuery deleteEverything;
    public final SongInsertAdapter insertion;
    public final o4.l_2 musicDatabase;

    public SongDao2(MusicDatabase musicDatabase) {
        this.musicDatabase = musicDatabase;
        this.insertion = new SongInsertAdapter(musicDatabase);
        // Built but never stored
        new SongDeleteAdapter(musicDatabase);
        this.deleteEverything = new SongDeleteAllQuery(musicDatabase);
    }

    @Override
    public final void insertAll(List<SongEntity> songItems) {
        this.musicDatabase.b();
        // Every entity is written between c() and j(). m() is reached only if all of them succeed,
        // so a failure part way runs j() without m().
        this.musicDatabase.c();
        try {
            SongInsertAdapter adapter = this.insertion;
            // One statement is obtained once and reused for every item. adapter.c(statement) sits
            // in finally, so it runs even when binding or executing an item throws.
            s4.f_2 statement = adapter.a();
            try {
                // An empty list executes nothing but still runs m() and j().
                Iterator<SongEntity> it = songItems.iterator();
                while (it.hasNext()) {
                    adapter.d(statement, it.next());
                    statement.I0();
                }
            } finally {
                adapter.c(statement);
            }
            this.musicDatabase.m();
        } finally {
            this.musicDatabase.j();
        }
    }

    @Override
    public final ArrayList getAll() {
        // This query is built per call, and query.e() runs in finally after the cursor is closed.
        o4.n_2 query = o4.n_2.c(0, "SELECT * FROM song_list");
        this.musicDatabase.b();
        Cursor cursor = q4.b_2.b(this.musicDatabase, query);
        try {
            int offlineIndex = q4.a_2.a(cursor, "offline");
            int mediaIdIndex = q4.a_2.a(cursor, "mediaId");
            int titleIndex = q4.a_2.a(cursor, "title");
            int releaseIndex = q4.a_2.a(cursor, "release");
            int artistIdIndex = q4.a_2.a(cursor, "artistId");
            int artistNameIndex = q4.a_2.a(cursor, "artistName");
            int albumIdIndex = q4.a_2.a(cursor, "albumId");
            int albumNameIndex = q4.a_2.a(cursor, "albumName");
            int thumbnailIndex = q4.a_2.a(cursor, "thumbnail");
            int durationIndex = q4.a_2.a(cursor, "duration");
            int pathIndex = q4.a_2.a(cursor, "path");
            int newAddedIndex = q4.a_2.a(cursor, "newAdded");
            // This row mapping duplicates SongListLoader.call(), so a column change must be made
            // in both.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                SongEntity songEntity = new SongEntity();
                boolean newAdded = true;
                songEntity.setOffline(cursor.getInt(offlineIndex) != 0);
                songEntity.setMediaId(cursor.isNull(mediaIdIndex) ? null : cursor.getString(mediaIdIndex));
                songEntity.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                songEntity.setRelease(cursor.isNull(releaseIndex) ? null : cursor.getString(releaseIndex));
                songEntity.setArtistId(cursor.isNull(artistIdIndex) ? null : cursor.getString(artistIdIndex));
                songEntity.setArtistName(cursor.isNull(artistNameIndex) ? null : cursor.getString(artistNameIndex));
                songEntity.setAlbumId(cursor.isNull(albumIdIndex) ? null : cursor.getString(albumIdIndex));
                songEntity.setAlbumName(cursor.isNull(albumNameIndex) ? null : cursor.getString(albumNameIndex));
                songEntity.setThumbnail(cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex));
                songEntity.setDuration(cursor.getLong(durationIndex));
                songEntity.setPath(cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex));
                if (cursor.getInt(newAddedIndex) == 0) {
                    newAdded = false;
                }
                songEntity.setNewAdded(newAdded);
                arrayList.add(songEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.e();
        }
    }

    @Override
    public final androidx.room.h_2 observeAll() {
        // A fresh query goes to SongListLoader, which keeps it until its own finalize.
        return this.musicDatabase.e.b(new String[]{"song_list"}, new SongListLoader(this, o4.n_2.c(0, "SELECT * FROM song_list")));
    }

    @Override
    public final void clear() {
        this.musicDatabase.b();
        SongDeleteAllQuery deleteQuery = this.deleteEverything;
        // The statement is obtained before c(). m() follows only a successful D(). The nested
        // finally blocks run j() first, then deleteQuery.c(statement).
        s4.f_2 statement = deleteQuery.a();
        try {
            this.musicDatabase.c();
            try {
                statement.D();
                this.musicDatabase.m();
            } finally {
                this.musicDatabase.j();
            }
        } finally {
            deleteQuery.c(statement);
        }
    }
}
