/*
 * Exposes the app's shared player to media controllers through a MediaLibrarySession and keeps a
 * silent playback notification up to date. onCreate must run first: it creates the notification
 * channel on API 26 and later, builds the session and a notification provider with a fixed id,
 * then starts three collectors on an IO scope. The collectors refresh the notification when the
 * current song changes, when the like DAO's flow emits, or when the download map contains the
 * current song. Controllers also get "like" and "download" commands, which act on the current
 * song.
 */
package com.obrenia.music.player.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.asFlow
import com.obrenia.music.data.db.MusicDatabase
import com.pulsemusicplayer.app.R
import tasks.CoroutineLauncher
import androidx.media3.common.util.Assertions
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionError
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import download.DownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.media.ext.toggleLike
import app.analytics.updateNotification
import app.startup.AppState

class PlaybackService : MediaLibraryService() {

    private val channelId = "Playback"
    /**
     * The provider always returns this id, so each refresh replaces the same notification instead
     * of adding one.
     */
    private val notificationId = 10001
    private val notificationManager by lazy { getSystemService(NotificationManager::class.java) }
    /**
     * Assigned in onCreate; onGetSession and onDestroy throw UninitializedPropertyAccessException
     * if they run before it.
     */
    lateinit var mediaLibrarySession: MediaLibrarySession
    /**
     * With SupervisorJob, a failure in one collector leaves the other two running; onDestroy
     * cancels the whole scope.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Every controller gets the same session, whatever its ControllerInfo says.
     */
    override fun onGetSession(controller: MediaSession.ControllerInfo): MediaLibrarySession {
        return mediaLibrarySession
    }

    override fun onCreate() {
        super.onCreate()
        // Channels exist only from API 26; setSound(null, null) keeps playback notifications
        // silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT).apply { setSound(null, null) }
                .also { notificationManager.createNotificationChannel(it) }
        val player = AppState.stats.player
        val callback = SessionCallback()
        // Throws IllegalArgumentException, failing service creation, when the shared player cannot
        // advertise a session.
        Assertions.checkArgument(player.canAdvertiseSession())
        // CacheBitmapLoader reuses the last loaded bitmap when the same artwork is requested
        // again, so notification refreshes don't reload it.
        val librarySession = MediaLibrarySession.Builder(this, player, callback)
            .setBitmapLoader(CacheBitmapLoader(DataSourceBitmapLoader(this)))
            .build()
        mediaLibrarySession = librarySession
        val notificationProvider = DefaultMediaNotificationProvider.Builder(application)
            .setNotificationIdProvider { notificationId }
            .setChannelId(channelId)
            .build()
        notificationProvider.setSmallIcon(R.mipmap.logo)
        setMediaNotificationProvider(notificationProvider)
        // The collectors are children of this job, so cancelling serviceScope stops all three.
        serviceScope.launch {
            launch { observeCurrentSong() }
            launch { observeLikedAlbums() }
            launch { observeDownloadStates() }
        }
    }

    // Only onConnect and onCustomCommand differ from MediaLibrarySession.Callback's defaults.
    class SessionCallback : MediaLibrarySession.Callback {

        override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo
        ): MediaSession.ConnectionResult {
            val playerCommands = MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS
            // Library sessions also get the browsing commands; a plain MediaSession gets only the
            // session defaults.
            val sessionCommands = if (session is MediaLibrarySession)
                MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS
            else
                MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS

            // Default session commands plus the custom "like" and "download" actions
            // These action names must match the strings handled in onCustomCommand, or the command
            // is silently ignored there.
            val commands = sessionCommands.buildUpon()
                .add(SessionCommand("like", Bundle.EMPTY))
                .add(SessionCommand("download", Bundle.EMPTY))
                .build()

            return MediaSession.ConnectionResult.accept(commands, playerCommands)
        }

        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle
        ): ListenableFuture<SessionResult> {
            when (customCommand.customAction) {
                "like" -> {
                    // With no current song, the command does nothing.
                    AppState.stats.currentSong.value?.let { song ->
                        CoroutineLauncher.launch(Dispatchers.IO) { toggleLike(song, false) }
                    }
                }
                "download" -> {
                    AppState.stats.currentSong.value?.let { song ->
                        DownloadManager.startDownload(song, false)
                    }
                }
            }
            // Every custom command, handled or not, gets this result immediately, before any
            // launched like work finishes.
            return Futures.immediateFuture(SessionResult(SessionError.ERROR_NOT_SUPPORTED))
        }
    }

    override fun onDestroy() {
        // Collectors stop first; the player is released next, then the session.
        serviceScope.cancel()
        mediaLibrarySession.apply {
            player.release()
            // Drop the session from the static registry and release it; failures are ignored
            try {
                release()
            } catch (e: Exception) {
            }
        }
        super.onDestroy()
    }


    /**
     * Removing the task from recents stops playback and the service, whatever the player state.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        AppState.stats.stop()
        stopSelf()
    }


    private suspend fun observeCurrentSong() {
        AppState.stats
            .currentSong
            .asFlow()
            .collectLatest {
                // Null songs do not refresh the notification; the refresh itself runs on its own
                // launcher, so collectLatest never has slow work to cancel.
                if (it != null)
                    updateNotification()
            }
    }

    /**
     * The call inside passes a context, so it resolves to the imported updateNotification from
     * app.analytics, not this method.
     */
    private fun updateNotification() {
        CoroutineLauncher.launch(Dispatchers.IO) { updateNotification(this@PlaybackService) }
    }



    private suspend fun observeLikedAlbums() {
        MusicDatabase.getLikeDao()
            .pagingSource()
            .collectLatest {
                // Refreshes on every emission without looking at its content.
                updateNotification()
            }
    }

    private suspend fun observeDownloadStates() {
        DownloadManager.downloadStates
            .collectLatest { downloadMap ->
                if (AppState.stats.currentSong.value?.mediaId in downloadMap.keys)
                    updateNotification()
            }
    }

}
