/*
 * Describes the player the screens use. The queue, current song and play state are read as
 * LiveData or StateFlow, and play, pause, skip and seek calls drive the underlying ExoPlayer.
 * Several default methods are second names for the same members, so callers written against either
 * name reach one implementation.
 */
package app.player2

import androidx.lifecycle.LiveData
import androidx.media3.exoplayer.ExoPlayer
import com.obrenia.music.data.bean.PlayState
import com.obrenia.music.data.bean.SongEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's one player (handed out by AppState.stats): a queue of songs played by media3's
 * ExoPlayer, with the current song, the queue and the play state as observable values.
 */
interface AudioPlayer {
    /** The ExoPlayer underneath; the player screen sets shuffle and repeat on it directly. */
    val player: ExoPlayer

    /**
     * The default getters and play aliases forward to the abstract members, so an implementation
     * only overrides those.
     */
    fun player(): ExoPlayer = player

    /** The song at the player's current index, null before anything is played. */
    val currentSong: LiveData<SongEntity?>

    val playState: StateFlow<PlayState>

    fun songState(): LiveData<SongEntity?> = currentSong

    fun currentSongFlow(): LiveData<SongEntity?> = currentSong

    /** The songs of the queue, in the order they were given to play. */
    fun queueState(): LiveData<List<SongEntity>>

    fun playStateFlow(): StateFlow<PlayState> = playState

    /** The playing position in milliseconds, once a second while something is loaded. */
    fun positionFlow(): Flow<Long>

    /** Replaces the queue with songs and plays from index. */
    fun play(index: Int, songs: List<SongEntity>, fromSearch: Boolean)

    fun playSongs(index: Int, songs: List<SongEntity>, fromSearch: Boolean) = play(index, songs, fromSearch)

    fun playList(index: Int, songs: List<SongEntity>, fromSearch: Boolean) = play(index, songs, fromSearch)

    /** Resumes the queue, preparing it again after stop(). */
    fun play()

    /**
     * Pauses or resumes depending on the current play state.
     */
    fun playOrPause()

    fun next()

    fun previous()

    /**
     * position is in milliseconds, the same unit positionFlow emits.
     */
    fun seekTo(position: Int)

    /** Stops playback; the queue and position stay, so play() starts it again. */
    fun stop()
}
