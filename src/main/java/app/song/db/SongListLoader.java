package app.song.db;

import android.database.Cursor;

import com.obrenia.music.data.bean.SongEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every song_list row to a SongEntity. observeAll() builds it together with the table name
 * song_list.
 */
public final class SongListLoader implements Callable<List<SongEntity>> {
    public final SongDao2 dao;
    public final o4.n_2 statement;

    public SongListLoader(final SongDao2 dao, final o4.n_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * statement.e() runs here, not at the end of call(), so the same statement serves every call()
     * for the life of this loader.
     */
    @Override
    public final void finalize() {
        this.statement.e();
    }

    @Override
    public final List<SongEntity> call() throws Exception {
        // Each index comes from a column name, not a fixed position, so the column order of SELECT
        // * does not matter here.
        Cursor cursor = q4.b_2.b(this.dao.musicDatabase, this.statement);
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
            // getCount() sizes the list up front. An empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                SongEntity songEntity = new SongEntity();
                // newAdded starts true and is cleared only when the stored value is exactly 0, so
                // any nonzero value reads as true, the same rule as offline.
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
            // The cursor is closed even when mapping a row throws.
            cursor.close();
        }
    }
}
