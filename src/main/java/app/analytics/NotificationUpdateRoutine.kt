package app.analytics

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import androidx.media3.exoplayer.offline.Download
import androidx.media3.session.CommandButton
import androidx.media3.session.SessionCommand
import app.startup.AppState
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.player.service.PlaybackService
import com.obrenia.music.ui.activity.HomeActivity
import com.pulsemusicplayer.app.R
import download.DownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateNotification(playbackService: PlaybackService) {
    // With nothing playing, the existing layout is left unchanged.
    val song = AppState.stats.currentSong.value ?: return
    // Reads the whole liked list to decide which icon to show.
    val favoriteButton = when (
        MusicDatabase.getLikeDao().getLike().songs.any { it.mediaId == song.mediaId }
    ) {
        true -> CommandButton.Builder()
            .setSessionCommand(SessionCommand("like", Bundle.EMPTY))
            .setIconResId(R.drawable.favorite_filled)
            .setDisplayName("like")
            .build()

        false -> CommandButton.Builder()
            .setSessionCommand(SessionCommand("like", Bundle.EMPTY))
            .setIconResId(R.drawable.favorite)
            .setDisplayName("like")
            .build()
    }
    // Only songs with offline set get a download button. A song with no tracked state shows the
    // plain download icon.
    val downloadButton = when (song.offline) {
        true -> {
            val downloadInfo =
                DownloadManager.downloadStates.value[song.mediaId]
            val iconResId = when (downloadInfo?.state) {
                Download.STATE_COMPLETED -> R.drawable.downloaded_white
                Download.STATE_DOWNLOADING, Download.STATE_QUEUED -> R.drawable.downloading
                else -> R.drawable.download
            }
            CommandButton.Builder()
                .setSessionCommand(SessionCommand("download", Bundle.EMPTY))
                .setIconResId(iconResId)
                .setDisplayName("download")
                .build()
        }
        false -> null
    }
    val intent = Intent(playbackService.application, HomeActivity::class.java)
    // Uses fixed request code 500, so repeated calls address the same PendingIntent, handled by
    // the shared flags.
    val pendingIntent = PendingIntent.getActivity(
        playbackService.application,
        500,
        intent,
        PushNotifier.pendingIntentFlags
    )

    // Layout and activity are set on the main thread, where the session is used.
    withContext(Dispatchers.Main) {
        playbackService.mediaLibrarySession.setCustomLayout(listOfNotNull(favoriteButton, downloadButton))
        playbackService.mediaLibrarySession.setSessionActivity(pendingIntent)
    }
}
