package com.obrenia.music.player.download

import android.app.Notification
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler

/**
 * A service for downloading media.
 */
class ExoDownloadService : DownloadService(FOREGROUND_NOTIFICATION_ID_NONE) {
    override fun getDownloadManager(): DownloadManager = download.DownloadManager.downloadManager

    override fun getScheduler(): Scheduler? = null

    // The service runs without a foreground notification (FOREGROUND_NOTIFICATION_ID_NONE), so
    // media3 never asks for one.
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        throw UnsupportedOperationException("ExoDownloadService has no foreground notification")
}
