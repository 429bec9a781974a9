package com.obrenia.music.data.db;

import android.content.Context;

import app.song.db.CustomAlbumDao;
import app.song.db.CustomAlbumDaoImpl;
import app.song.db.DeletedDao;
import dao.DeletedDaoImpl;
import app.song.db.LikeAlbumDao;
import dao.LikeAlbumDaoImpl;
import app.song.db.SongDao;
import dao.SongDaoImpl;

import fj.j_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o4.l_2;
import o4.m_2;

public final class MusicDatabase_Impl extends MusicDatabase {
    public static final int CLASS_INIT;
    public volatile SongDaoImpl songDaoImpl;
    public volatile CustomAlbumDaoImpl customAlbumDaoImpl;
    public volatile DeletedDaoImpl deletedDaoImpl;
    public volatile LikeAlbumDaoImpl likeAlbumDaoImpl;

    static {
        CLASS_INIT = 0;
    }

    @Override
    public final androidx.room.d_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new androidx.room.d_2(this, hashMap, hashMap2, "song_list", "custom_album", "like_album", "deleted_list");
    }

    @Override
    public final s4.c_2 e(o4.c_2 configuration) {
        // 2 is the version passed to the open helper; any schema change here must also update the
        // hashes passed below and the one a() writes.
        m_2 openHelper = new m_2(configuration, new m_2.a_2(2) {
            @Override
            public final void a(t4.c_2 db) {
                // The indexes created on title, artistName and albumName must match the index set
                // built in g(), or validation fails.
                db.B("CREATE TABLE IF NOT EXISTS `song_list` (`offline` INTEGER NOT NULL, `mediaId` TEXT NOT NULL, `title` TEXT NOT NULL, `release` TEXT NOT NULL, `artistId` TEXT NOT NULL, `artistName` TEXT NOT NULL, `albumId` TEXT NOT NULL, `albumName` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `duration` INTEGER NOT NULL, `path` TEXT NOT NULL, `newAdded` INTEGER NOT NULL, PRIMARY KEY(`mediaId`))");
                db.B("CREATE INDEX IF NOT EXISTS `index_song_list_title` ON `song_list` (`title`)");
                db.B("CREATE INDEX IF NOT EXISTS `index_song_list_artistName` ON `song_list` (`artistName`)");
                db.B("CREATE INDEX IF NOT EXISTS `index_song_list_albumName` ON `song_list` (`albumName`)");
                db.B("CREATE TABLE IF NOT EXISTS `custom_album` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `songs` TEXT NOT NULL, `type` TEXT NOT NULL, `lastPlayTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.B("CREATE TABLE IF NOT EXISTS `like_album` (`songs` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.B("CREATE TABLE IF NOT EXISTS `deleted_list` (`songs` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must equal the first hash passed to m_2 below; change both
                // together.
                db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad223e6e7335ad3c1de926a628b78c06')");
            }

            @Override
            public final void b(t4.c_2 db) {
                // All four tables are dropped, so every row in them is lost.
                db.B("DROP TABLE IF EXISTS `song_list`");
                db.B("DROP TABLE IF EXISTS `custom_album`");
                db.B("DROP TABLE IF EXISTS `like_album`");
                db.B("DROP TABLE IF EXISTS `deleted_list`");
                l_2 database = MusicDatabase_Impl.this;
                int classInit = MusicDatabase_Impl.CLASS_INIT;
                List list = database.g;
                if (list != null) {
                    // Each callback is only dereferenced here; getClass() throws
                    // NullPointerException on a null entry.
                    for (l_2.b_2 callback : (List<l_2.b_2>) list) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void c(t4.c_2 db) {
                l_2 database = MusicDatabase_Impl.this;
                int classInit = MusicDatabase_Impl.CLASS_INIT;
                List list = database.g;
                if (list != null) {
                    for (l_2.b_2 callback : (List<l_2.b_2>) list) {
                        callback.a(db);
                    }
                }
            }

            @Override
            public final void d(t4.c_2 db) {
                l_2 database = MusicDatabase_Impl.this;
                int classInit = MusicDatabase_Impl.CLASS_INIT;
                // a_5 is set before k(db) and the callbacks run, so anything they reach through
                // a_5 is this db.
                database.a_5 = db;
                MusicDatabase_Impl.this.k(db);
                List list = MusicDatabase_Impl.this.g;
                if (list != null) {
                    for (l_2.b_2 callback : (List<l_2.b_2>) list) {
                        callback.b(db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(t4.c_2 db) {
                q4.b_2.a(db);
            }

            // Compares each expected table with the one found in db. The first mismatch returns
            // false with the table, its entity class, and both descriptions. Tables after it are
            // not checked.
            @Override
            public final m_2.b_2 g(t4.c_2 db) {
                HashMap hashMap = new HashMap(12);
                hashMap.put("offline", new q4.c_2.a_2(0, "offline", "INTEGER", null, true, 1));
                // The leading 1 appears only on the PRIMARY KEY column from a() (mediaId here, id
                // below); every other column has 0.
                hashMap.put("mediaId", new q4.c_2.a_2(1, "mediaId", "TEXT", null, true, 1));
                hashMap.put("title", new q4.c_2.a_2(0, "title", "TEXT", null, true, 1));
                hashMap.put("release", new q4.c_2.a_2(0, "release", "TEXT", null, true, 1));
                hashMap.put("artistId", new q4.c_2.a_2(0, "artistId", "TEXT", null, true, 1));
                hashMap.put("artistName", new q4.c_2.a_2(0, "artistName", "TEXT", null, true, 1));
                hashMap.put("albumId", new q4.c_2.a_2(0, "albumId", "TEXT", null, true, 1));
                hashMap.put("albumName", new q4.c_2.a_2(0, "albumName", "TEXT", null, true, 1));
                hashMap.put("thumbnail", new q4.c_2.a_2(0, "thumbnail", "TEXT", null, true, 1));
                hashMap.put("duration", new q4.c_2.a_2(0, "duration", "INTEGER", null, true, 1));
                hashMap.put("path", new q4.c_2.a_2(0, "path", "TEXT", null, true, 1));
                hashMap.put("newAdded", new q4.c_2.a_2(0, "newAdded", "INTEGER", null, true, 1));
                // The first set is empty and the second holds the three indexes; custom_album,
                // like_album and deleted_list expect both sets empty.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(3);
                hashSet2.add(new q4.c_2.d_2("index_song_list_title", false, Arrays.asList(new String[]{"title"}), Arrays.asList(new String[]{"ASC"})));
                hashSet2.add(new q4.c_2.d_2("index_song_list_artistName", false, Arrays.asList(new String[]{"artistName"}), Arrays.asList(new String[]{"ASC"})));
                hashSet2.add(new q4.c_2.d_2("index_song_list_albumName", false, Arrays.asList(new String[]{"albumName"}), Arrays.asList(new String[]{"ASC"})));
                q4.c_2 songListExpected = new q4.c_2("song_list", hashMap, hashSet, hashSet2);
                q4.c_2 songListFound = q4.c_2.a(db, "song_list");
                // Extra, missing or retyped columns or indexes in song_list all fail here.
                if (!songListExpected.equals(songListFound)) {
                    return new m_2.b_2(false, "song_list(com.obrenia.music.data.bean.SongEntity).\n Expected:\n" + songListExpected + "\n Found:\n" + songListFound);
                }
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("id", new q4.c_2.a_2(1, "id", "TEXT", null, true, 1));
                hashMap2.put("title", new q4.c_2.a_2(0, "title", "TEXT", null, true, 1));
                hashMap2.put("songs", new q4.c_2.a_2(0, "songs", "TEXT", null, true, 1));
                hashMap2.put("type", new q4.c_2.a_2(0, "type", "TEXT", null, true, 1));
                hashMap2.put("lastPlayTime", new q4.c_2.a_2(0, "lastPlayTime", "INTEGER", null, true, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                q4.c_2 customAlbumExpected = new q4.c_2("custom_album", hashMap2, hashSet3, hashSet4);
                q4.c_2 customAlbumFound = q4.c_2.a(db, "custom_album");
                if (!customAlbumExpected.equals(customAlbumFound)) {
                    return new m_2.b_2(false, "custom_album(com.obrenia.music.data.bean.CustomAlbum).\n Expected:\n" + customAlbumExpected + "\n Found:\n" + customAlbumFound);
                }
                HashMap hashMap3 = new HashMap(2);
                hashMap3.put("songs", new q4.c_2.a_2(0, "songs", "TEXT", null, true, 1));
                hashMap3.put("id", new q4.c_2.a_2(1, "id", "INTEGER", null, true, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                q4.c_2 likeAlbumExpected = new q4.c_2("like_album", hashMap3, hashSet5, hashSet6);
                q4.c_2 likeAlbumFound = q4.c_2.a(db, "like_album");
                if (!likeAlbumExpected.equals(likeAlbumFound)) {
                    return new m_2.b_2(false, "like_album(com.obrenia.music.data.bean.LikeAlbum).\n Expected:\n" + likeAlbumExpected + "\n Found:\n" + likeAlbumFound);
                }
                HashMap hashMap4 = new HashMap(2);
                hashMap4.put("songs", new q4.c_2.a_2(0, "songs", "TEXT", null, true, 1));
                hashMap4.put("id", new q4.c_2.a_2(1, "id", "INTEGER", null, true, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                q4.c_2 deletedListExpected = new q4.c_2("deleted_list", hashMap4, hashSet7, hashSet8);
                q4.c_2 deletedListFound = q4.c_2.a(db, "deleted_list");
                if (!deletedListExpected.equals(deletedListFound)) {
                    return new m_2.b_2(false, "deleted_list(com.obrenia.music.data.bean.DeletedEntity).\n Expected:\n" + deletedListExpected + "\n Found:\n" + deletedListFound);
                }
                // Reached only when all four tables match.
                return new m_2.b_2(true, null);
            }
        }, "ad223e6e7335ad3c1de926a628b78c06", "138ddb2b521706f69a730f07c66e531d");
        Context context = configuration.a;
        j_2.e(context, "context");
        String name = configuration.b;
        s4.c_2.b_2 builder = new s4.c_2.b_2(context, name, openHelper, false);
        return configuration.c.a(builder);
    }

    @Override
    public final List f(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set<Class<Object>> h() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        // Every DAO interface maps to an empty list; a new DAO needs its own entry here.
        HashMap map = new HashMap();
        map.put(SongDao.class, Collections.emptyList());
        map.put(CustomAlbumDao.class, Collections.emptyList());
        map.put(DeletedDao.class, Collections.emptyList());
        map.put(LikeAlbumDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final SongDao songDao() {
        SongDaoImpl impl;
        // Double-checked locking: the volatile read skips the lock once the instance exists. The
        // second check inside the lock makes sure only one SongDaoImpl is created per database
        // even under concurrent first calls.
        if (this.songDaoImpl != null) {
            return this.songDaoImpl;
        }
        synchronized (this) {
            if (this.songDaoImpl == null) {
                this.songDaoImpl = new SongDaoImpl(this);
            }
            impl = this.songDaoImpl;
        }
        return impl;
    }

    @Override
    public final CustomAlbumDao playlistDao() {
        CustomAlbumDaoImpl impl;
        // Same double-checked pattern as songDao().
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
        // Same double-checked pattern as songDao().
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
        DeletedDaoImpl impl;
        // Same double-checked pattern as songDao().
        if (this.deletedDaoImpl != null) {
            return this.deletedDaoImpl;
        }
        synchronized (this) {
            if (this.deletedDaoImpl == null) {
                this.deletedDaoImpl = new DeletedDaoImpl(this);
            }
            impl = this.deletedDaoImpl;
        }
        return impl;
    }
}
