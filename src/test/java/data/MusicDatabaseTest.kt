/*
 * Writes songs, a custom playlist and the liked list through MusicDatabase's DAOs and reads each
 * one back. All database work runs on a worker thread. The test first waits for the deleted_list
 * row that the database seeds when it is created.
 */
package data

import androidx.test.core.app.ApplicationProvider
import app.startup.AppState
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.data.bean.LikeAlbum
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MusicDatabaseTest {

    @Test
    fun songsAndPlaylistsAreStoredAndReadBack() {
        AppState.application = ApplicationProvider.getApplicationContext()
        // The same SongEntity is written and expected back in each table below, so every field
        // must round-trip.
        val song = SongEntity(mediaId = "m1", title = "Song", artistName = "Artist", duration = 180_000, path = "/music/m1")
        // Room refuses the main thread, as the app's IO coroutines do not use it.
        Executors.newSingleThreadExecutor().submit {
            // PopulateCallback seeds the deleted_list row when the file is created.
            var seeded = MusicDatabase.getDeletedDao().getDeleted()
            val deadline = System.currentTimeMillis() + 10_000
            // Polls every 50 ms for up to 10 seconds, as the seed row may land after the first
            // read.
            while (seeded == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                seeded = MusicDatabase.getDeletedDao().getDeleted()
            }
            assertNotNull(seeded)

            MusicDatabase.db.value.playlistDao().insertAll(listOf(song))
            assertEquals(listOf(song), MusicDatabase.db.value.playlistDao().getAll())

            MusicDatabase.getSongDao().save(CustomAlbum(id = "p1", title = "Mix", songs = listOf(song)))
            val album = MusicDatabase.getSongDao().getById("p1")!!
            assertEquals("Mix", album.title)
            assertEquals(listOf(song), album.songs)
            // The fresh database holds only the playlist saved here.
            assertEquals(listOf("p1"), MusicDatabase.getSongDao().getAll().map { it!!.id })

            MusicDatabase.getLikeDao().insert(LikeAlbum(listOf(song)))
            assertEquals(listOf(song), MusicDatabase.getLikeDao().getLike().songs)
        }.get()
    }
}
