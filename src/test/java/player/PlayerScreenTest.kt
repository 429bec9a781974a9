package player

import android.os.Looper
import app.media.ext.remoteToSongEntity
import app.startup.AppState
import app.youtube.BrowseRepository
import catalog.CatalogServer
import com.obrenia.music.data.bean.PlayState
import com.obrenia.music.ui.activity.HomeActivity
import com.pulsemusicplayer.app.R
import com.zionhuang.innertube.YouTube
import com.zionhuang.innertube.models.SongItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** J27: the player sheet on Home drives AppState.stats; previous on the first track only shows a toast. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {

    @After
    fun tearDown() {
        AppState.stats.stop()
        CatalogServer.stop()
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun playerViewButtonsDriveThePlayer() {
        YouTube.baseUrl = CatalogServer.start()
        val album = CatalogServer.catalog.albums.first()
        val songs = runBlocking { BrowseRepository.getAlbumPage(album.id, false) }.getOrThrow()
            .songs.map { (it as SongItem).remoteToSongEntity(album.id) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val player = home.binding.playerView.binding
        val stats = AppState.stats

        // Robolectric's audio output takes a short song at once, so the queue starts paused.
        stats.play(0, songs, true)
        stats.player.pause()
        waitUntil("first song ready") { stats.playState.value == PlayState.Pause }
        player.ivPrev.performClick()
        assertEquals(home.getString(R.string.you_are_on_the_first_track), ShadowToast.getTextOfLatestToast())
        assertEquals(songs[0].mediaId, stats.currentSong.value?.mediaId)
        assertEquals(0, stats.player.currentMediaItemIndex)

        player.ivNext.performClick()
        waitUntil("second song") { stats.currentSong.value?.mediaId == songs[1].mediaId }
        assertFalse(stats.player.playWhenReady)
        player.ivStatusBottom.performClick()
        assertTrue(stats.player.playWhenReady)
    }
}
