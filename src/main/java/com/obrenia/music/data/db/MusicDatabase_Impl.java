/*
 * Room implementation of MusicDatabase over four tables: song_list, custom_album, like_album and
 * deleted_list. createOpenHelper wraps a RoomOpenHelper at schema version 2. Its delegate creates
 * or drops the tables, forwards create and open events to the registered callbacks, and checks the
 * schema found on disk against expected TableInfo values. createInvalidationTracker names the same
 * four tables, so a new table must be added there, in the SQL of createAllTables, dropAllTables
 * and clearAllTables, and in onValidateSchema. Each DAO getter builds its implementation once and
 * caches it in a volatile field.
 */
package com.obrenia.music.data.db;

import android.content.Context;

import app.song.db.CustomAlbumDao;
import app.song.db.CustomAlbumDaoImpl;
import app.song.db.DeletedDao;
import app.song.db.DeletedDao2;
import app.song.db.LikeAlbumDao;
import app.song.db.LikeAlbumDaoImpl;
import app.song.db.SongDao;
import app.song.db.SongDao2;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class MusicDatabase_Impl extends MusicDatabase {
    public static final int CLASS_INIT;
    /**
     * volatile so that the unlocked first read in each getter sees a fully built DAO published by
     * another thread.
     */
    public volatile SongDao2 songDaoImpl;
    public volatile CustomAlbumDaoImpl customAlbumDaoImpl;
    public volatile DeletedDao2 deletedDaoImpl;
    public volatile LikeAlbumDaoImpl likeAlbumDaoImpl;

    static {
        CLASS_INIT = 0;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views; only the four named
        // tables are observed for changes.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "song_list", "custom_album", "like_album", "deleted_list");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 2 is the schema version handed to the SQLite open helper, which compares it with the
        // version stored in the database file to choose between onCreate and an upgrade or
        // downgrade.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Every song_list column is NOT NULL and mediaId is the primary key; these flags
                // must match the Column entries in onValidateSchema or validation fails on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `song_list` (`offline` INTEGER NOT NULL, `mediaId` TEXT NOT NULL, `title` TEXT NOT NULL, `release` TEXT NOT NULL, `artistId` TEXT NOT NULL, `artistName` TEXT NOT NULL, `albumId` TEXT NOT NULL, `albumName` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `duration` INTEGER NOT NULL, `path` TEXT NOT NULL, `newAdded` INTEGER NOT NULL, PRIMARY KEY(`mediaId`))");
                // The three index names are repeated in onValidateSchema, so renaming one here
                // needs the same rename there.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_song_list_title` ON `song_list` (`title`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_song_list_artistName` ON `song_list` (`artistName`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_song_list_albumName` ON `song_list` (`albumName`)");
                // custom_album is keyed by a text id, unlike like_album and deleted_list, which
                // use an integer id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `custom_album` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `songs` TEXT NOT NULL, `type` TEXT NOT NULL, `lastPlayTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `like_album` (`songs` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `deleted_list` (`songs` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds the identity hash in a single row with id 42, which
                // RoomOpenHelper reads back when the database is opened.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must equal the first hash passed to RoomOpenHelper below; change both
                // together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad223e6e7335ad3c1de926a628b78c06')");
            }

            // Only the four data tables are dropped; room_master_table stays.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `song_list`");
                db.execSQL("DROP TABLE IF EXISTS `custom_album`");
                db.execSQL("DROP TABLE IF EXISTS `like_album`");
                db.execSQL("DROP TABLE IF EXISTS `deleted_list`");
                MusicDatabase_Impl database = MusicDatabase_Impl.this;
                int classInit = MusicDatabase_Impl.CLASS_INIT;
                List list = database.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.getClass();
                    }
                }
            }

            // Runs after createAllTables on a fresh database and forwards to each registered
            // callback in list order; a null mCallbacks list means none are registered.
            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                MusicDatabase_Impl database = MusicDatabase_Impl.this;
                int classInit = MusicDatabase_Impl.CLASS_INIT;
                List list = database.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                MusicDatabase_Impl database = MusicDatabase_Impl.this;
                int classInit = MusicDatabase_Impl.CLASS_INIT;
                // mDatabase is set before the tracker init and the callbacks run, so anything they
                // reach through mDatabase is this db.
                database.mDatabase = db;
                MusicDatabase_Impl.this.internalInitInvalidationTracker(db);
                // Callbacks receive onOpen only after the invalidation tracker has been
                // initialized for db.
                List list = MusicDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Room's FTS sync triggers are removed before any migration step touches the tables.
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the expected shape of each table with TableInfo.read from db, in the order
            // song_list, custom_album, like_album, deleted_list, and returns at the first mismatch
            // with both shapes in the message. For example, if an installed database lacks
            // index_song_list_albumName, hashSet2 holds three indices and the found set two.
            // equals then fails and the song_list result is returned without reading the other
            // three tables.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(12);
                // The first five Column arguments are name, type affinity, not-null, primary-key
                // position and default value; mediaId is the only column with position 1, as the
                // sole key column.
                hashMap.put("offline", new TableInfo.Column("offline", "INTEGER", true, 0, null, 1));
                hashMap.put("mediaId", new TableInfo.Column("mediaId", "TEXT", true, 1, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("release", new TableInfo.Column("release", "TEXT", true, 0, null, 1));
                hashMap.put("artistId", new TableInfo.Column("artistId", "TEXT", true, 0, null, 1));
                hashMap.put("artistName", new TableInfo.Column("artistName", "TEXT", true, 0, null, 1));
                hashMap.put("albumId", new TableInfo.Column("albumId", "TEXT", true, 0, null, 1));
                hashMap.put("albumName", new TableInfo.Column("albumName", "TEXT", true, 0, null, 1));
                hashMap.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
                hashMap.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                hashMap.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                hashMap.put("newAdded", new TableInfo.Column("newAdded", "INTEGER", true, 0, null, 1));
                // TableInfo takes foreign keys and then indices: song_list has no foreign keys and
                // three non-unique ascending indices.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(3);
                hashSet2.add(new TableInfo.Index("index_song_list_title", false, Arrays.asList(new String[]{"title"}), Arrays.asList(new String[]{"ASC"})));
                hashSet2.add(new TableInfo.Index("index_song_list_artistName", false, Arrays.asList(new String[]{"artistName"}), Arrays.asList(new String[]{"ASC"})));
                hashSet2.add(new TableInfo.Index("index_song_list_albumName", false, Arrays.asList(new String[]{"albumName"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo songListExpected = new TableInfo("song_list", hashMap, hashSet, hashSet2);
                TableInfo songListFound = TableInfo.read(db, "song_list");
                if (!songListExpected.equals(songListFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "song_list(com.obrenia.music.data.bean.SongEntity).\n Expected:\n" + songListExpected + "\n Found:\n" + songListFound);
                }
                HashMap hashMap2 = new HashMap(5);
                // id is text here but integer in like_album and deleted_list; a type mismatch
                // alone makes equals fail.
                hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap2.put("songs", new TableInfo.Column("songs", "TEXT", true, 0, null, 1));
                hashMap2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap2.put("lastPlayTime", new TableInfo.Column("lastPlayTime", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo customAlbumExpected = new TableInfo("custom_album", hashMap2, hashSet3, hashSet4);
                TableInfo customAlbumFound = TableInfo.read(db, "custom_album");
                if (!customAlbumExpected.equals(customAlbumFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "custom_album(com.obrenia.music.data.bean.CustomAlbum).\n Expected:\n" + customAlbumExpected + "\n Found:\n" + customAlbumFound);
                }
                HashMap hashMap3 = new HashMap(2);
                hashMap3.put("songs", new TableInfo.Column("songs", "TEXT", true, 0, null, 1));
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo likeAlbumExpected = new TableInfo("like_album", hashMap3, hashSet5, hashSet6);
                TableInfo likeAlbumFound = TableInfo.read(db, "like_album");
                if (!likeAlbumExpected.equals(likeAlbumFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "like_album(com.obrenia.music.data.bean.LikeAlbum).\n Expected:\n" + likeAlbumExpected + "\n Found:\n" + likeAlbumFound);
                }
                HashMap hashMap4 = new HashMap(2);
                hashMap4.put("songs", new TableInfo.Column("songs", "TEXT", true, 0, null, 1));
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo deletedListExpected = new TableInfo("deleted_list", hashMap4, hashSet7, hashSet8);
                TableInfo deletedListFound = TableInfo.read(db, "deleted_list");
                if (!deletedListExpected.equals(deletedListFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "deleted_list(com.obrenia.music.data.bean.DeletedEntity).\n Expected:\n" + deletedListExpected + "\n Found:\n" + deletedListFound);
                }
                // All four tables matched, so the database may be opened.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ad223e6e7335ad3c1de926a628b78c06", "138ddb2b521706f69a730f07c66e531d");
        Context context = configuration.context;
        String name = configuration.name;
        // openHelper is installed as the SQLite callback, so create, upgrade and open events from
        // the factory's helper reach the delegate above.
        SupportSQLiteOpenHelper.Configuration builder = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(builder);
    }

    @Override
    public final void clearAllTables() {
        // Empties the four tables in one transaction; the schema and room_master_table stay.
        super.assertNotMainThread();
        // getWritableDatabase opens the database if needed, which runs the open-helper callbacks
        // above.
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // setTransactionSuccessful is reached only after all four deletes, so an exception in
            // any of them rolls back the whole clear.
            super.beginTransaction();
            db.execSQL("DELETE FROM `song_list`");
            db.execSQL("DELETE FROM `custom_album`");
            db.execSQL("DELETE FROM `like_album`");
            db.execSQL("DELETE FROM `deleted_list`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The finally block runs even after a failed delete: a full WAL checkpoint, then
            // VACUUM only when no enclosing transaction is still open, since SQLite refuses VACUUM
            // inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * No auto-migrations and no auto-migration specs are declared, so both methods return empty
     * collections.
     */
    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Each of the four DAO types maps to an empty list, meaning none of them requires a type
     * converter.
     */
    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        map.put(SongDao.class, Collections.emptyList());
        map.put(CustomAlbumDao.class, Collections.emptyList());
        map.put(DeletedDao.class, Collections.emptyList());
        map.put(LikeAlbumDao.class, Collections.emptyList());
        return map;
    }

    /**
     * Double-checked locking: once the DAO is built, the volatile read returns without locking.
     * The second check inside the lock stops two threads racing on the first call from each
     * building a SongDao2. impl is taken inside the lock so the caller gets the stored instance.
     */
    @Override
    public final SongDao playlistDao() {
        SongDao2 impl;
        if (this.songDaoImpl != null) {
            return this.songDaoImpl;
        }
        synchronized (this) {
            if (this.songDaoImpl == null) {
                this.songDaoImpl = new SongDao2(this);
            }
            impl = this.songDaoImpl;
        }
        return impl;
    }

    @Override
    public final CustomAlbumDao songDao() {
        CustomAlbumDaoImpl impl;
        // Same double-checked pattern as playlistDao().
        if (this.customAlbumDaoImpl != null) {
            return this.customAlbumDaoImpl;
        }
        synchronized (this) {
            if (this.customAlbumDaoImpl == null) {
                this.customAlbumDaoImpl = new CustomAlbumDaoImpl(this);
            }
            impl = this.customAlbumDaoImpl;
        }
        return impl;
    }

    @Override
    public final LikeAlbumDao likeDao() {
        LikeAlbumDaoImpl impl;
        // Same double-checked pattern as playlistDao().
        if (this.likeAlbumDaoImpl != null) {
            return this.likeAlbumDaoImpl;
        }
        synchronized (this) {
            if (this.likeAlbumDaoImpl == null) {
                this.likeAlbumDaoImpl = new LikeAlbumDaoImpl(this);
            }
            impl = this.likeAlbumDaoImpl;
        }
        return impl;
    }

    @Override
    public final DeletedDao deletedDao() {
        DeletedDao2 impl;
        // Same double-checked pattern as playlistDao().
        if (this.deletedDaoImpl != null) {
            return this.deletedDaoImpl;
        }
        synchronized (this) {
            if (this.deletedDaoImpl == null) {
                this.deletedDaoImpl = new DeletedDao2(this);
            }
            impl = this.deletedDaoImpl;
        }
        return impl;
    }
}
