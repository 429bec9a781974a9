/*
 * Room data access for the liked-songs row. Every read and every observer queries id 0 through
 * likeQuery, and writes pass through the insert adapter inside a transaction. getLike answers once
 * and builds a blank LikeAlbum when no row matches. pagingSource and observeAll rerun their
 * loaders whenever like_album is invalidated; pagingSource hands the same live data on as a Flow.
 */
package app.song.db;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.obrenia.music.data.bean.LikeAlbum;
import com.obrenia.music.data.db.MusicDatabase;

import converter.SongListConverter;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access over like_album. The app keeps its liked songs in the single row with id 0, which
 * PopulateCallback seeds.
 */
public final class LikeAlbumDaoImpl implements LikeAlbumDao {
    /**
     * The single argument is always bound to 0 by likeQuery.
     */
    private static final String SELECT_LIKE = "SELECT * FROM like_album WHERE id = ?";

    public final RoomDatabase database;
    public final LikeAlbumInsertAdapter insertAdapter;

    public LikeAlbumDaoImpl(MusicDatabase musicDatabase) {
        this.database = musicDatabase;
        this.insertAdapter = new LikeAlbumInsertAdapter(this, musicDatabase);
    }

    /**
     * Each call acquires a fresh pooled query. getLike releases its own query in a finally block.
     */
    private static RoomSQLiteQuery likeQuery() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(SELECT_LIKE, 1);
        // Argument indexes start at 1, so this binds the only placeholder to id 0.
        query.bindLong(1, 0);
        return query;
    }

    @Override
    public final void insert(LikeAlbum likeAlbum) {
        // This throws if the thread is inside a suspending Room transaction, before any blocking
        // transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(likeAlbum);
            // The transaction is marked successful only after the insert returns; if the insert
            // throws, endTransaction in finally rolls it back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** The liked songs; an empty album while the seeded row is not written yet. */
    @Override
    public final LikeAlbum getLike() {
        RoomSQLiteQuery query = likeQuery();
        this.database.assertNotSuspendingTransaction();
        // The false argument asks Room not to copy the cursor into memory, and no cancellation
        // signal is given.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Both column lookups throw when the column is absent, before any row is read.
            int songsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songs");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Only the first matching row is read.
            if (cursor.moveToFirst()) {
                // A null songs column reaches the converter as null rather than as an empty
                // string.
                return new LikeAlbum(SongListConverter.toSongList(cursor.isNull(songsIndex) ? null : cursor.getString(songsIndex)), cursor.getInt(idIndex));
            }
            return new LikeAlbum();
        } finally {
            // The cursor is closed and the query returned to the pool on every path, including the
            // early return above.
            cursor.close();
            query.release();
        }
    }

    /** Emits the liked songs again after every write to like_album. */
    @Override
    public final Flow<LikeAlbum> pagingSource() {
        // false runs the query outside a transaction. Each invalidation of like_album reruns the
        // loader, and the Flow emits each new value.
        LiveData<LikeAlbum> live = this.database.getInvalidationTracker().createLiveData(new String[]{"like_album"}, false, new LikeAlbumLoaderAlt(this, likeQuery()));
        return FlowLiveDataConversions.asFlow(live);
    }

    @Override
    public final LiveData<LikeAlbum> observeAll() {
        return this.database.getInvalidationTracker().createLiveData(new String[]{"like_album"}, false, new LikeAlbumLoader(this, likeQuery()));
    }
}
