/*
 * Seeds a newly created database with one default liked-album row and one default deleted row. The
 * inserts run on the IO dispatcher and reach the DAOs through MusicDatabase's companion getters.
 */
package com.obrenia.music.data.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.obrenia.music.data.bean.DeletedEntity
import com.obrenia.music.data.bean.LikeAlbum
import tasks.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

class PopulateCallback : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        CoroutineLauncher.launch(Dispatchers.IO) { initDb() }
    }

    private fun initDb() {
        MusicDatabase.getLikeDao().insert(LikeAlbum())
        MusicDatabase.getDeletedDao().insert(DeletedEntity())
    }
}
