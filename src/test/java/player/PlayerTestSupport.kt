/*
 * Helpers shared by the player and screen tests: a poll loop that runs the main looper, and the
 * song list that the first album's page produces.
 */
package player

import android.os.Looper
import app.media.ext.remoteToSongEntity
import app.youtube.BrowseRepository
import catalog.CatalogServer
import com.obrenia.music.data.bean.SongEntity
import com.zionhuang.innertube.models.SongItem
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Runs the main looper until [condition] holds, failing after 15 s. */
internal fun waitUntil(what: String, condition: () -> Boolean) {
    // Each pass idles the main looper for 10 ms of app time and sleeps 10 ms of real time, so
    // posted work and server replies both advance.
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
}

/** The songs of the stand-in catalogue's first album, as the album screen builds them. */
internal fun firstAlbumSongs(): List<SongEntity> {
    // CatalogServer must already be running, with its address in YouTube.baseUrl, because the
    // album page is fetched from it.
    val album = CatalogServer.catalog.albums.first()
    // getOrThrow throws if the fetch failed, and each item is cast to SongItem, so any other item
    // type fails the test.
    return runBlocking { BrowseRepository.getAlbumPage(album.id, false) }.getOrThrow()
        .songs.map { (it as SongItem).remoteToSongEntity(album.id) }
}
