/*
 * Room database for the song, deleted and liked-album tables, built once on first use through a
 * lazy companion value that adds the version 1-to-2 migration and a seeding callback. The
 * companion getters all share that one instance.
 */
package com.obrenia.music.data.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.song.db.CustomAlbumDao
import app.song.db.DeletedDao
import app.song.db.LikeAlbumDao
import app.song.db.SongDao
import app.startup.AppState

abstract class MusicDatabase : RoomDatabase() {

    companion object {
        val migration1To2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing rows get newAdded = 0, because SQLite needs a default to add a NOT NULL
                // column to a table that has rows.
                db.execSQL("ALTER TABLE song_list ADD COLUMN newAdded INTEGER NOT NULL DEFAULT 0")
            }
        }

        val db = lazy {
            Room.databaseBuilder(
                AppState.application,
                MusicDatabase::class.java,
                "music_db"
            ).addMigrations(migration1To2).addCallback(PopulateCallback()).build()
        }

        fun getSongDao() = db.value.songDao()
        fun getDeletedDao() = db.value.deletedDao()
        fun getLikeDao() = db.value.likeDao()

    }

    abstract fun playlistDao(): SongDao

    abstract fun songDao(): CustomAlbumDao

    abstract fun deletedDao(): DeletedDao

    abstract fun likeDao(): LikeAlbumDao
}
