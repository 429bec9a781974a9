/*
 * Drives the player sheet on HomeActivity through its buttons and checks the shared AppState.stats
 * player after each tap. The queue is the first album's songs, started and paused at once, so
 * every later change comes from a button. Previous on the first track leaves index 0 and only
 * shows a toast, next moves to the second song and stays paused, the play button resumes, and Up
 * next lists the same queue in order.
 */
package player

import com.drake.brv.utils.models
import com.obrenia.music.data.bean.SongEntity
import app.ui.discover.NextFragment
import launcher.hostPlaybackService
import app.startup.AppState
import catalog.CatalogServer
import com.obrenia.music.data.bean.PlayState
import com.obrenia.music.ui.activity.HomeActivity
import com.pulsemusicplayer.app.R
import com.zionhuang.innertube.YouTube
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The player sheet on Home drives AppState.stats; previous on the first track only shows a toast. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {

    @After
    fun tearDown() {
        AppState.stats.stop()
        CatalogServer.stop()
    }


    @Test
    fun playerViewButtonsDriveThePlayer() {
        hostPlaybackService()
        YouTube.baseUrl = CatalogServer.start()
        val songs = firstAlbumSongs()
        // setup() takes the activity through create, start and resume so its views are bound.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val player = home.binding.playerView.binding
        val stats = AppState.stats

        // Robolectric's audio output takes a short song at once, so the queue starts paused.
        stats.play(0, songs, true)
        stats.player.pause()
        // PlayState.Pause confirms the pause reached the state the sheet reads before any button
        // is pressed.
        waitUntil("first song ready") { stats.playState.value == PlayState.Pause }
        // Playing from a list opens the full player.
        assertTrue(home.binding.playerView.isExpanded())
        // On the first track previous must not seek; the toast text and an unchanged index 0 both
        // show that.
        player.ivPrev.performClick()
        assertEquals(home.getString(R.string.you_are_on_the_first_track), ShadowToast.getTextOfLatestToast())
        assertEquals(songs[0].mediaId, stats.currentSong.value?.mediaId)
        assertEquals(0, stats.player.currentMediaItemIndex)

        player.ivNext.performClick()
        waitUntil("second song") { stats.currentSong.value?.mediaId == songs[1].mediaId }
        // Skipping keeps playWhenReady false, so the paused state survives a track change.
        assertFalse(stats.player.playWhenReady)
        // The play/pause button flips playWhenReady to true.
        player.ivStatusBottom.performClick()
        assertTrue(stats.player.playWhenReady)

        // Up next lists the queue the player holds.
        player.tvNext.performClick()
        // NextFragment is found by type once it is added; its rows must be the queue's media ids
        // in the same order.
        waitUntil("up next") {
            home.supportFragmentManager.fragments.filterIsInstance<NextFragment>().singleOrNull()
                ?.binding?.recyclerView?.models?.map { (it as SongEntity).mediaId } == songs.map { it.mediaId }
        }
    }
}
