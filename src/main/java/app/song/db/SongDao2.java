/*
 * Stores songs in the song_list table using Room's building blocks. insertAll and clear run
 * prepared statements owned by adapters built in the constructor, each inside a transaction.
 * getAll runs a one-off query and maps every row to a SongEntity. observeAll hands a
 * SongListLoader to Room's invalidation tracker, so a LiveData reloads the list whenever song_list
 * changes. insertAll, getAll and clear each first check that no suspending Room transaction is
 * active.
 */
package app.song.db;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.obrenia.music.data.bean.SongEntity;
import com.obrenia.music.data.db.MusicDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SongDao2 implements SongDao {
    public final SongDeleteAllQuery deleteEverything;
    public final SongInsertAdapter insertion;
    /**
     * Held as a RoomDatabase; SongListLoader reads this field directly to run its query.
     */
    public final RoomDatabase musicDatabase;

    public SongDao2(MusicDatabase musicDatabase) {
        this.musicDatabase = musicDatabase;
        this.insertion = new SongInsertAdapter(musicDatabase);
        // Built but never stored
        new SongDeleteAdapter(musicDatabase);
        this.deleteEverything = new SongDeleteAllQuery(musicDatabase);
    }

    @Override
    public final void insertAll(List<SongEntity> songItems) {
        this.musicDatabase.assertNotSuspendingTransaction();
        this.musicDatabase.beginTransaction();
        try {
            SongInsertAdapter adapter = this.insertion;
            // One statement is acquired and reused for every song, with all twelve placeholders
            // rebound each time, instead of compiling it once per row.
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                // A null list throws at iterator() and the transaction ends without being marked
                // successful; an empty list commits with no rows written.
                Iterator<SongEntity> it = songItems.iterator();
                while (it.hasNext()) {
                    adapter.bind(statement, it.next());
                    statement.executeInsert();
                }
            } finally {
                // The statement is handed back in an inner finally, so it is released even if a
                // bind or insert throws partway through the list.
                adapter.release(statement);
            }
            // Reached only after every insert succeeded, so the whole batch commits together or
            // not at all.
            this.musicDatabase.setTransactionSuccessful();
        } finally {
            this.musicDatabase.endTransaction();
        }
    }

    @Override
    public final ArrayList getAll() {
        // This query is built per call, and query.release() runs in finally after the cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM song_list", 0);
        this.musicDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.musicDatabase, query, false, null);
        try {
            int offlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offline");
            int mediaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaId");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int releaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "release");
            int artistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artistId");
            int artistNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artistName");
            int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
            int albumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumName");
            int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int newAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newAdded");
            // getCount sizes the list to the row count, and moveToNext visits each row once, in
            // cursor order.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                SongEntity songEntity = new SongEntity();
                boolean newAdded = true;
                // SQLite stores booleans as integers: any nonzero offline value reads as true, so
                // 1 and 2 both give true.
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
                // newAdded starts true and flips to false only for 0, so a stored 1 gives true and
                // a stored 0 gives false, matching the 1 and 0 that SongInsertAdapter writes.
                if (cursor.getInt(newAddedIndex) == 0) {
                    newAdded = false;
                }
                songEntity.setNewAdded(newAdded);
                arrayList.add(songEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final LiveData observeAll() {
        // The query acquired here is not released in this method; it passes to SongListLoader,
        // which reruns it each time Room's tracker reports a change to song_list.
        return this.musicDatabase.getInvalidationTracker().createLiveData(new String[]{"song_list"}, new SongListLoader(this, RoomSQLiteQuery.acquire("SELECT * FROM song_list", 0)));
    }

    @Override
    public final void clear() {
        this.musicDatabase.assertNotSuspendingTransaction();
        SongDeleteAllQuery deleteQuery = this.deleteEverything;
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back even if beginTransaction or the delete throws.
        SupportSQLiteStatement statement = deleteQuery.acquire();
        try {
            this.musicDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.musicDatabase.setTransactionSuccessful();
            } finally {
                this.musicDatabase.endTransaction();
            }
        } finally {
            deleteQuery.release(statement);
        }
    }
}
