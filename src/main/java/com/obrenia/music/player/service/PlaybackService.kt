package com.obrenia.music.player.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.asFlow
import com.google.common.collect.ImmutableList
import com.obrenia.music.data.db.MusicDatabase
import com.pulsemusicplayer.app.R
import tasks.CoroutineLauncher
import app.session.b6_2
import app.session.c6_2
import app.session.f6_2
import app.session.j_2
import app.session.m2_2
import app.session.n2_2
import app.session.o3_2
import app.session.o_2
import app.session.p3_2
import download.DownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.media.ext.LikeToggleCoroutine
import app.analytics.NotificationUpdateRoutine
import app.startup.AppState
import u1.u_2
import vd.i
import vd.k_2
import vd.n_2
import vd.r_2
import x1.l0_2

class PlaybackService : m2_2() {

    private val channelId = "Playback"
    private val notificationId = 10001
    private val notificationManager by lazy { getSystemService(NotificationManager::class.java) }
    private lateinit var mediaLibrarySession: m2_2.b_2

    /**
     * mediaLibrarySession is set in onCreate; a call before that throws
     * UninitializedPropertyAccessException.
     */
    override fun g(controller: o3_2.e_2): m2_2.b_2 {
        return mediaLibrarySession
    }

    /**
     * Delegates to g so both callbacks hand out the same session instance.
     */
    override fun c(controller: o3_2.e_2): m2_2.b_2 {
        return g(controller)
    }

    override fun onCreate() {
        super.onCreate()
        // NotificationChannel exists only from API 26, so older devices skip channel creation; the
        // sound is cleared so playback notifications stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT).apply { setSound(null, null) }
                .also { notificationManager.createNotificationChannel(it) }
        val player = AppState.get().player
        val callback = SessionCallback()
        ae.a_2.f(player.c())
        val librarySession = m2_2.b_2(
            this, "", player, ImmutableList.of(),
            callback, Bundle.EMPTY, Bundle.EMPTY,
            d4.a_2(a2.k_2(this)), true, true, 1
        )
        mediaLibrarySession = librarySession
        val notificationProvider = j_2(application, { notificationId }, channelId)
        notificationProvider.f = R.mipmap.logo
        // The notification provider is assigned to h while holding lock b, so h is never written
        // without that lock.
        synchronized(b) {
            h = notificationProvider
        }
        // Each observer collects for as long as its flow lives, so they need separate child
        // coroutines to run side by side.
        CoroutineLauncher.launch(Dispatchers.IO) {
            launch { observeCurrentSong() }
            launch { observeLikedAlbums() }
            launch { observeDownloadStates() }
        }
    }

    class SessionCallback : m2_2.b_2.a_2 {

        override fun f(): k_2<*> {
            return i.J0(o_2.b(-6))
        }

        override fun e(params: m2_2.a_2, session: m2_2.b_2, controller: o3_2.e_2, s: String): r_2<*> {
            return l0_2.X(j(), n2_2(params, session, controller, s))
        }

        override fun i(mediaSession: o3_2, controller: o3_2.e_2): r_2<*> {
            return r_2<Any>()
        }

        override fun b() {

        }

        override fun c() {

        }

        override fun d() {

        }

        override fun a(
            session: o3_2,
            controller: o3_2.e_2
        ): o3_2.c_2 {
            val playerCommands = o3_2.c_2.i
            val sessionCommands = if (session is m2_2.b_2)
                o3_2.c_2.h
            else
                o3_2.c_2.g

            // Default session commands plus the custom "like" and "download" actions
            val commands = HashSet(sessionCommands.a)
            // These action names must match the strings handled in n(), or the command is silently
            // ignored there.
            commands.add(b6_2(Bundle.EMPTY, "like"))
            commands.add(b6_2(Bundle.EMPTY, "download"))

            return o3_2.c_2(c6_2(commands), playerCommands, null)
        }

        override fun j(): k_2<*> {
            return i.J0(o_2.b(-6))
        }

        override fun p() {
        }

        override fun h(): k_2<*> {
            return i.J0(o_2.b(-6))
        }

        override fun g() {

        }

        override fun q(): k_2<*> {
            return i.J0(f6_2(-6))
        }

        override fun n(
            session: o3_2,
            controller: o3_2.e_2,
            customCommand: b6_2,
            args: Bundle
        ): k_2<*> {
            // Unknown commands fall through and get the same result as handled ones.
            when (customCommand.b) {
                "like" -> {
                    // With no current song the like command does nothing.
                    AppState.get().currentSong.value?.let { song ->
                        CoroutineLauncher.launch(Dispatchers.IO, LikeToggleCoroutine(song, false, null))
                    }
                }
                "download" -> {
                    AppState.get().currentSong.value?.let { song ->
                        DownloadManager.download(song, 4)
                    }
                }
            }
            return i.J0(f6_2(-6))
        }

        override fun k(): k_2<*> {
            return i.J0(o_2.b(-6))
        }

        override fun r(): k_2<*> {

            return i.J0(o_2.b(-6))
        }

        override fun l(
            session: o3_2,
            controller: o3_2.e_2,
            list: List<u_2>,
            startIndex: Int,
            startPosition: Long
        ): r_2<*> {
            return l0_2.X(s(list), p3_2(startIndex, startPosition))
        }

        override fun s(list: List<u_2>): n_2<*> {
            // Every item must have a non-null b, or the whole request fails with
            // UnsupportedOperationException; an empty list passes.
            return if (list.all { mediaItem -> mediaItem.b != null })
                i.J0(list)
            else
                k_2.a_2<List<u_2>>(UnsupportedOperationException())
        }

        override fun m(): k_2<*> {

            return i.J0(f6_2(-6))
        }

        override fun o(): k_2<*> {
            return i.J0(o_2<Any>(0, SystemClock.elapsedRealtime(), null, null, null, 1))
        }

    }

    override fun onDestroy() {
        mediaLibrarySession.apply {
            a.s.a.release()
            // Drop the session from the static registry and release it; failures are ignored
            try {
                synchronized(o3_2.b) {
                    o3_2.c.remove(a.i_3)
                }
                a.t()
            } catch (e: Exception) {
            }
        }
        // The session is torn down before the base service is destroyed.
        super.onDestroy()
    }


    /**
     * Swiping the task away stops playback and the service instead of leaving it running.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        AppState.get().stop()
        stopSelf()
    }


    private suspend fun observeCurrentSong() {
        AppState.get()
            .currentSong
            .asFlow()
            .collectLatest {
                // A null song leaves the last notification in place.
                if (it != null)
                    updateNotification()
            }
    }

    private fun updateNotification() {
        // The refresh runs in its own coroutine, so collectLatest cancelling its block on the next
        // emission does not cancel a refresh already started.
        CoroutineLauncher.launch(Dispatchers.IO, NotificationUpdateRoutine(this, null))
    }



    private suspend fun observeLikedAlbums() {
        MusicDatabase.db
            .likedAlbums()
            .collectLatest {
                updateNotification()
            }
    }

    private suspend fun observeDownloadStates() {
        DownloadManager.downloadStates
            .collectLatest { downloadMap ->
                if (AppState.get().currentSong.value?.mediaId in downloadMap.keys)
                    updateNotification()
            }
    }

}
