/*
 * Implements the player on one ExoPlayer that reads through StreamDataSource's cached, resolving
 * sources. A Player.Listener keeps the current song and the PlayState flow in step with ExoPlayer.
 * play(index, songs) replaces the queue LiveData, the stored song_list and the player's items
 * together, so the index ExoPlayer reports points into the queue LiveData. The first play connects
 * a MediaController to PlaybackService. ExoPlayer is bound to the main looper, so calls belong on
 * the main thread.
 */
package app.player2

import android.content.ComponentName
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.startup.AppState
import com.obrenia.music.data.bean.PlayState
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.player.service.PlaybackService
import com.obrenia.music.ui.view.PlayerView
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import tasks.CoroutineLauncher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * AudioPlayer on one ExoPlayer, built on the main looper and used from it.
 */
class AudioPlayerImpl : AudioPlayer {

    /**
     * The true flag lets ExoPlayer manage audio focus and pause when another app takes it; noisy
     * handling pauses playback when headphones are unplugged.
     */
    override val player: ExoPlayer = ExoPlayer.Builder(AppState.application)
        .setLooper(Looper.getMainLooper())
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build(),
            true
        )
        .setHandleAudioBecomingNoisy(true)
        .setMediaSourceFactory(DefaultMediaSourceFactory(StreamDataSource.factory()))
        .build()

    private val queue = MutableLiveData<List<SongEntity>>(emptyList())
    private val song = MutableLiveData<SongEntity?>(null)
    private val state = MutableStateFlow<PlayState>(PlayState.Idle)

    override val currentSong: LiveData<SongEntity?> get() = song
    override val playState: StateFlow<PlayState> get() = state

    init {
        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // The song is looked up by ExoPlayer's index in the queue LiveData; getOrNull
                // gives null instead of throwing when the index is out of range.
                song.value = queue.value?.getOrNull(player.currentMediaItemIndex)
            }

            override fun onEvents(player: Player, events: Player.Events) {
                // Checked in order. Playing comes first. Buffering while playWhenReady is set
                // reads as Preparing, and idle or ended reads as Idle. Anything else, such as
                // ready but paused or buffering while paused, is Pause.
                state.value = when {
                    player.isPlaying -> PlayState.Playing
                    player.playbackState == Player.STATE_BUFFERING && player.playWhenReady -> PlayState.Preparing
                    player.playbackState == Player.STATE_IDLE || player.playbackState == Player.STATE_ENDED -> PlayState.Idle
                    else -> PlayState.Pause
                }
            }
        })
    }

    override fun queueState(): LiveData<List<SongEntity>> = queue

    /**
     * A cold flow: each collector polls on its own, every second, until it is cancelled. While
     * idle the position is skipped, so nothing is emitted before a song loads.
     */
    override fun positionFlow(): Flow<Long> = flow {
        while (true) {
            if (player.playbackState != Player.STATE_IDLE) emit(player.currentPosition)
            delay(1000L)
        }
    }.flowOn(Dispatchers.Main)

    /**
     * The app's controller of PlaybackService's session, built at the first play: connecting binds
     * the service, whose session then keeps playback in the foreground with its media notification.
     */
    private var session: ListenableFuture<MediaController>? = null

    private fun connectSession() {
        // The controller is built once; later plays reuse the pending or connected one.
        if (session != null) return
        val app = AppState.application
        session = MediaController.Builder(app, SessionToken(app, ComponentName(app, PlaybackService::class.java))).buildAsync()
    }

    // fromSearch goes to PlayerView.playingState: the player sheet opens, and with true (a tap on a
    // list) it may show the switchint/playcp ad.
    override fun play(index: Int, songs: List<SongEntity>, fromSearch: Boolean) {
        // An empty list leaves the queue, the player and the state unchanged.
        if (songs.isEmpty()) return
        connectSession()
        PlayerView.playingState.value = fromSearch
        // An out-of-range index is clamped: index 7 on 5 songs starts at the last song, and index
        // -1 starts at the first.
        val start = index.coerceIn(0, songs.size - 1)
        queue.value = songs
        // The queue is kept in song_list too, where the Up next page reads it.
        CoroutineLauncher.launch(Dispatchers.IO) { MusicDatabase.db.value.playlistDao().run { clear(); insertAll(songs) } }
        // After the player holds the new list: the player screen reads hasPrevious/hasNext then.
        player.setMediaItems(songs.map { it.asMediaItem() }, start, 0L)
        // Set here too, so the new song is visible at once without waiting for the listener.
        song.value = songs[start]
        player.prepare()
        player.play()
    }

    override fun play() {
        if (player.mediaItemCount == 0) return
        connectSession()
        // After stop() the player is idle and must be prepared again before it can play. At the
        // end of the queue, it goes back to the current item's default position.
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
        if (player.playbackState == Player.STATE_ENDED) player.seekToDefaultPosition()
        player.play()
    }

    override fun playOrPause() {
        // Preparing counts as playing, so a tap while the song loads pauses it.
        if (state.value == PlayState.Playing || state.value == PlayState.Preparing) player.pause() else play()
    }

    override fun next() {
        // ExoPlayer applies its repeat and shuffle modes; with no next item this does nothing.
        player.seekToNextMediaItem()
    }

    override fun previous() {
        // With no previous item this does nothing, unless repeat wraps around.
        player.seekToPreviousMediaItem()
    }

    override fun seekTo(position: Int) {
        player.seekTo(position.toLong())
    }

    override fun stop() {
        player.stop()
    }

    /**
     * Same items as app.media.ext.toMediaItem: catalogue songs (offline set) are keyed and
     * addressed by mediaId, which the stream resolver turns into a URL; device songs play their
     * path.
     */
    private fun SongEntity.asMediaItem(): MediaItem {
        val metadata = MediaMetadata.Builder()
            .setArtist(artistName)
            .setTitle(title)
            .setArtworkUri(Uri.parse(thumbnail))
            .setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
            .build()
        // Here offline marks catalogue songs. The mediaId is also the custom cache key, which is
        // the key StreamDataSource.resolve looks up in both caches and in songUrlCache.
        return if (offline) {
            MediaItem.Builder().setMediaId(mediaId).setUri(mediaId).setCustomCacheKey(mediaId)
                .setMediaMetadata(metadata).build()
        } else {
            MediaItem.Builder().setMediaId(mediaId).setUri(path).setMediaMetadata(metadata).build()
        }
    }
}
