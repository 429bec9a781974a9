/*
 * Builds the full list of SongEntity rows for the LiveData that SongDao2.observeAll creates:
 * Room's invalidation tracker runs call() again whenever song_list changes, and each call rereads
 * the held query on the dao's database. Rows map column by column in the same way as
 * SongDao2.getAll, with text fields set to null where the stored value is NULL. The cursor is
 * closed after each call, while the statement stays with the loader.
 */
package app.song.db;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.obrenia.music.data.bean.SongEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SongListLoader implements Callable<List<SongEntity>> {
    public final SongDao2 dao;
    public final RoomSQLiteQuery statement;

    public SongListLoader(final SongDao2 dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * statement.release() runs here, not at the end of call(), so the same statement serves every call()
     * for the life of this loader.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<SongEntity> call() throws Exception {
        // Reading dao.musicDatabase ties this loader to the database SongDao2 was built with;
        // false skips copying the cursor, and null sets no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.musicDatabase, this.statement, false, null);
        try {
            // Columns are found by name, not position, so reordering the columns of song_list does
            // not break the mapping, while a renamed or missing column throws here.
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
            // Example: with 4 rows the list starts at capacity 4 and ends holding 4 entities in
            // cursor order; no rows gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                SongEntity songEntity = new SongEntity();
                boolean newAdded = true;
                // Any nonzero offline value means true, matching the 1 and 0 that
                // SongInsertAdapter writes.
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
                // newAdded defaults to true and becomes false only for a stored 0.
                if (cursor.getInt(newAddedIndex) == 0) {
                    newAdded = false;
                }
                songEntity.setNewAdded(newAdded);
                arrayList.add(songEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
