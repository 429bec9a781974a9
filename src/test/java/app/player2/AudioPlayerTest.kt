/*
 * Exercises the process-wide player in AppState.stats on three short WAV tones written to the
 * cache directory. It covers queue playback and moving through the queue, repeat-all wrap-around
 * and shuffle, repeat-one, and the sleep timer. A Player.Listener records the app's current song
 * and play state after every player event. The checks wait on that record or on the player,
 * pumping the main looper in small steps until a condition holds or ten seconds pass. The cases
 * run in a fixed order inside one test method, with reset() between them restoring shuffle, repeat
 * and a stopped player.
 */
package app.player2

import launcher.hostPlaybackService
import android.app.Application
import android.os.Looper
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import app.startup.AppState
import com.obrenia.music.data.bean.PlayState
import com.obrenia.music.data.bean.SongEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioPlayerTest {
    private lateinit var songs: List<SongEntity>

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppState.application = app
        hostPlaybackService()
        // Lengths alternate through 1 + n % 2: local1 and local3 are 2 seconds long, local2 is 1
        // second.
        songs = (1..3).map { n ->
            val file = File(app.cacheDir, "tone$n.wav").apply { writeBytes(wav(1 + n % 2)) }
            SongEntity(mediaId = "local$n", title = "Tone $n", path = file.absolutePath)
        }
    }

    /**
     * AppState.stats is one player for the whole process, and Robolectric resets the clock between
     * test methods, so the player is driven through every case in one test.
     */
    @Test
    fun playerThroughAppState() {
        // Registered once; the listener stays on the shared player for all four cases.
        AppState.stats.player.addListener(recorder)
        playsTheQueueAndMovesThroughIt()
        reset()
        repeatAllWrapsAndShuffleVisitsEverySong()
        reset()
        repeatOneStaysOnTheSongAtItsEnd()
        reset()
        sleepTimerStopsPlayback()
    }

    private fun reset() {
        // The cases set shuffle and repeat straight on the player, so both are put back here
        // before stopping.
        AppState.stats.player.shuffleModeEnabled = false
        AppState.stats.player.repeatMode = Player.REPEAT_MODE_OFF
        AppState.stats.stop()
        // Only the recorded events are cleared; the listener stays attached.
        seen.clear()
    }

    /**
     * Under Robolectric a short tone plays to its end almost at once, so a Playing state can come
     * and go between two looks: the app's state is noted after every player event instead.
     */
    private val seen = mutableListOf<Pair<String?, PlayState>>()
    /** Set to tap play/pause (as the player screen does) on the next Playing state. */
    private var pauseWhenPlaying = false
    private val recorder = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            val stats = AppState.stats
            // Reads the app's state rather than the player's, so the checks follow what the app
            // derives from each event.
            seen += stats.currentSong.value?.mediaId to stats.playState.value
            // The flag is cleared before the tap, so later Playing states are not paused again.
            if (pauseWhenPlaying && stats.playState.value == PlayState.Playing) {
                pauseWhenPlaying = false
                stats.playOrPause()
            }
        }
    }

    /**
     * True once the song was ever seen Playing, even if playback has since moved on.
     */
    private fun waitPlayed(mediaId: String) =
        waitUntil("$mediaId playing") { (mediaId to PlayState.Playing) in seen }

    /** A mono 16-bit 8 kHz WAV of a 440 Hz tone, seconds long. */
    private fun wav(seconds: Int): ByteArray {
        // 8000 samples per second at 2 bytes each, after the 44-byte header written below.
        val samples = 8000 * seconds
        val buf = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buf.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        // The fmt chunk: size 16, PCM format 1, one channel, 8000 Hz, byte rate 16000 (8000 × 2),
        // block align 2, 16 bits per sample.
        buf.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000)
            .putShort(2).putShort(16)
        buf.put("data".toByteArray()).putInt(samples * 2)
        // Sample i is sin(2π·440·i/8000) scaled to ±8000, well inside the 16-bit range.
        for (i in 0 until samples) buf.putShort((Math.sin(i * 2 * Math.PI * 440 / 8000) * 8000).toInt().toShort())
        return buf.array()
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Advances the main looper's clock 10 ms and runs what is due, while the sleep gives
            // the playback thread real time.
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun playsTheQueueAndMovesThroughIt() {
        val stats = AppState.stats
        // Starts at index 1, so local2 is the first current song.
        stats.play(1, songs, true)
        // Played as the current song (it may have run on to the next by now).
        waitPlayed("local2")
        assertEquals(songs, stats.queueState().value)

        stats.next()
        waitUntil("third song") { stats.currentSong.value?.mediaId == "local3" }
        // local3 is the last item and repeat is off, so there is no next.
        assertFalse(stats.player.hasNextMediaItem())
        // Two steps back move from local3 to local1.
        stats.previous()
        stats.previous()
        waitUntil("first song") { stats.currentSong.value?.mediaId == "local1" }
        assertFalse(stats.player.hasPreviousMediaItem())
        // The tap on pause comes while the first song plays.
        pauseWhenPlaying = true
        waitPlayed("local1")

        waitUntil("paused") { stats.playState.value == PlayState.Pause }
        // The state turns Pause at the tap; the playback thread may render one more tick before it
        // takes the pause, and the position is read once it has.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
        val position = stats.player.currentPosition
        // Half a second of looper time passes while paused; an unchanged position shows playback
        // really stopped.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        assertEquals(position, stats.player.currentPosition)
    }

    private fun repeatAllWrapsAndShuffleVisitsEverySong() {
        val stats = AppState.stats
        // Repeat-all is set before play so that next on the last song wraps to the first.
        stats.player.repeatMode = Player.REPEAT_MODE_ALL
        // Starts at index 2, the last song.
        stats.play(2, songs, true)
        waitPlayed("local3")
        stats.next()
        waitUntil("wrap to first") { stats.currentSong.value?.mediaId == "local1" }

        stats.player.repeatMode = Player.REPEAT_MODE_OFF
        stats.player.shuffleModeEnabled = true
        // Start from the first song of the shuffled order, then next walks the whole order.
        stats.player.seekToDefaultPosition(stats.player.currentTimeline.getFirstWindowIndex(true))
        // Waits until the app's current song matches the item the player moved to.
        waitUntil("first shuffled song") { stats.currentSong.value?.mediaId == songs[stats.player.currentMediaItemIndex].mediaId }
        // This local set shadows the recorder's seen and holds only the ids visited in this walk.
        val seen = mutableSetOf(stats.currentSong.value!!.mediaId)
        while (stats.player.hasNextMediaItem()) {
            val before = stats.player.currentMediaItemIndex
            stats.next()
            // Waits for the index to change before the new song is read.
            waitUntil("next shuffled song") { stats.player.currentMediaItemIndex != before }
            seen += stats.currentSong.value!!.mediaId
        }
        assertEquals(setOf("local1", "local2", "local3"), seen)
    }

    private fun repeatOneStaysOnTheSongAtItsEnd() {
        val stats = AppState.stats
        stats.player.repeatMode = Player.REPEAT_MODE_ONE
        stats.play(0, songs, true)
        var repeated = false
        // Added after play; a repeat is reported as a transition with reason REPEAT.
        stats.player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: androidx.media3.common.MediaItem?, reason: Int) {
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) repeated = true
            }
        })
        // local1 lasts 2 seconds, so the repeat comes once it reaches its end.
        waitUntil("song repeated") { repeated }
        assertEquals("local1", stats.currentSong.value?.mediaId)
        assertTrue(stats.player.isPlaying)
    }

    private fun sleepTimerStopsPlayback() {
        val stats = AppState.stats
        stats.player.repeatMode = Player.REPEAT_MODE_ALL
        stats.play(0, songs, true)
        waitUntil("playing") { seen.any { it.second == PlayState.Playing } }
        // A 2-second timer: after 1.1 s of looper time the remaining value must lie between 1 ms
        // and 1 s, and playback must still be wanted.
        PlayerSleepTimer.timer = SleepCountDownTimer(2_000L).start()
        shadowOf(Looper.getMainLooper()).idleFor(1_100, TimeUnit.MILLISECONDS)
        assertTrue(PlayerState.timer.value!! in 1L..1_000L)
        assertTrue(stats.player.playWhenReady)
        // 1.5 s more brings the total to 2.6 s, past the timer's end, after which playback must
        // stop and the timer read 0.
        shadowOf(Looper.getMainLooper()).idleFor(1_500, TimeUnit.MILLISECONDS)
        waitUntil("stopped") { stats.playState.value != PlayState.Playing }
        assertFalse(stats.player.isPlaying)
        assertEquals(0L, PlayerState.timer.value)
    }
}
