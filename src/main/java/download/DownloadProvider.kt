/*
 * Keeps one media3 download manager for the app and mirrors its state into observable collections
 * that the rest of the app reads. Downloads are queued by media id, with the song serialized as
 * JSON in the request data. When bytes are fetched, a resolving data source turns that id into an
 * audio stream URL, reusing a cached URL until it expires. restoreDownloads loads the persisted
 * download index into downloadStates, downloadedSongs and failedSongs, then registers the listener
 * that keeps them current; until it runs, downloadStates is empty. startDownload and downloadSongs
 * check downloadStates to skip known songs, send requests to the download service and report
 * analytics events.
 */
package download

import androidx.media3.datasource.ResolvingDataSource
import app.network.NetworkUtil.isConnected
import app.popup.DownloadQualityPop
import app.popup.ResumeDownloadPopup
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.player.download.ExoDownloadService
import com.pulsemusicplayer.app.R
import com.zionhuang.innertube.models.response.PlayerResponse
import app.session.ErrorLogger
import app.session.ToastUtils
import app.youtube.BrowseRepository
import tasks.CoroutineLauncher
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import app.startup.AppState.application
import app.startup.AppState.connectivity
import app.startup.AppState.dataStore
import app.startup.AppState.isOrganicUser
import ads.AdController
import ads.selectAdSource
import app.discover.PrefsStore
import okhttp3.OkHttpClient
import app.config.ConfigManager
import app.config.JsonParser
import app.media.ext.addOfflinePlaylist
import app.media.ext.ViewUtils
import app.media.ext.databaseProvider
import app.media.ext.downloadCache
import app.media.ext.EventCodes.eventCodes
import app.media.ext.requestToSongEntity
import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executors

/**
 * A Kotlin object, so the media3 manager built in init is created once, on first access of any
 * member.
 */
object DownloadManager {
    /**
     * Songs whose downloads are completed: filled from the index on restore, then appended to or
     * trimmed by the listener. LiveData.setValue only works on the main thread, and that applies
     * to every assignment in this file.
     */
    val downloadedSongs = MutableLiveData<MutableList<SongEntity>>()
    /**
     * Insertion-ordered songs whose downloads failed, added from the index and from the listener;
     * this file only ever adds to it.
     */
    val failedSongs = linkedSetOf<SongEntity>()

    // Resolved stream URLs per media id, with their expiry time in milliseconds
    val urlCache = HashMap<String, Pair<String, Long>>()

    val downloadManager: androidx.media3.exoplayer.offline.DownloadManager

    init {
        // Reads and writes go through downloadCache, the same cache handed to the manager below,
        // so downloaded bytes land where the download index expects them.
        val cacheDataSourceFactory = CacheDataSource.Factory()
        cacheDataSourceFactory.setCache(downloadCache)
        // proxy(null) leaves OkHttp's default proxy selection in place for the upstream fetches.
        val client = OkHttpClient.Builder()
            .proxy(null)
            .build()
        cacheDataSourceFactory.setUpstreamDataSourceFactory(OkHttpDataSource.Factory(client))

        // Resolves the media id of a download to a playable stream URL
        val dataSourceFactory = ResolvingDataSource.Factory(cacheDataSourceFactory) { dataSpec ->
            val mediaId = dataSpec.key ?: error("No media id")
            // Locked like the write below, because the manager's worker threads can run this
            // resolver at the same time.
            val cached = synchronized(urlCache) { urlCache[mediaId] }
            // Expiry is an absolute wall-clock time: an entry stored at 1,000,000 ms with
            // expiresInSeconds 21600 is reused until 22,600,000 ms, and after that it is resolved
            // again.
            if (cached != null && cached.second > System.currentTimeMillis()) {
                dataSpec.withUri(Uri.parse(cached.first))
            } else {
                // runBlocking holds the download thread until the player request returns;
                // getOrThrow turns a failed result into an exception that fails this load.
                val playerResponse = runBlocking {
                    BrowseRepository.player(mediaId, null)
                }.getOrThrow()
                // Keeps only audio adaptive formats and takes the first after FormatComparator,
                // which is the highest bitrate; no streaming data or no audio format fails the
                // load.
                val format = playerResponse.streamingData?.adaptiveFormats
                    ?.filter { it.isAudio }
                    ?.sortedWith(FormatComparator())
                    ?.firstOrNull()
                    ?: error("No audio format for $mediaId")
                // A chosen format without a direct url fails the load instead of trying the next
                // format.
                val url = format.url ?: error("No stream url for $mediaId")
                synchronized(urlCache) {
                    // expiresInSeconds * 1000L is computed as a Long, so large expiry values in
                    // milliseconds cannot overflow Int.
                    urlCache[mediaId] =
                        url to System.currentTimeMillis() + playerResponse.streamingData!!.expiresInSeconds * 1000L
                }
                // Only the URI changes; the key and range stay, so bytes are still cached under
                // the media id.
                dataSpec.withUri(Uri.parse(url))
            }
        }

        // Download work runs on a fixed pool of three threads, and the index persists through
        // databaseProvider.
        downloadManager = androidx.media3.exoplayer.offline.DownloadManager(
            application,
            databaseProvider,
            downloadCache,
            dataSourceFactory,
            Executors.newFixedThreadPool(3)
        )
    }

    /**
     * Latest Download per request id, which is the media id, for every download the manager
     * reports except ones being removed. The listener replaces the whole map through
     * compareAndSet, so writers build a copy instead of mutating the current value.
     */
    val downloadStates = MutableStateFlow<Map<String, Download>>(emptyMap())


    /**
     * Sorts formats by descending bitrate: compare(a = 128000, b = 160000) is
     * compareValues(160000, 128000), which is positive, so the 160000 format sorts first.
     */
    class FormatComparator : Comparator<com.zionhuang.innertube.models.response.PlayerResponse.StreamingData.Format> {
        override fun compare(
            a: com.zionhuang.innertube.models.response.PlayerResponse.StreamingData.Format,
            b: com.zionhuang.innertube.models.response.PlayerResponse.StreamingData.Format
        ): Int {
            return compareValues(b.bitrate, a.bitrate)
        }
    }

    /**
     * Queues one song after checking the network and the song's current state, possibly asking for
     * a quality first. showAd controls the ad step and showMessage controls the confirmation
     * toast.
     */
    fun startDownload(song: SongEntity, showAd: Boolean = true, showMessage: Boolean = true) {
        if (!isConnected(application)) {
            ToastUtils.show(application.getString(R.string.net_error), 0)
            return
        }

        // Only queued, downloading and completed states stop a new request. A failed, stopped or
        // restarting entry falls through and is requested again under the same id.
        if (downloadStates.value.keys.contains(song.mediaId)) {
            val downloadState = downloadStates.value[song.mediaId]
            if (downloadState?.state == Download.STATE_DOWNLOADING || downloadState?.state == Download.STATE_QUEUED) {
                ToastUtils.show(application.getString(R.string.this_song_being_downloaded), 0)
                return
            } else if (downloadState?.state == Download.STATE_COMPLETED) {
                ToastUtils.show(application.getString(R.string.this_song_has_already_been_downloaded), 0)
                return
            }
        }

        // With no current activity from dataStore this returns from the whole method, so neither
        // the download nor the analytics below happen.
        val activity = dataStore ?: return

        // Runs either directly or from the quality popup's callback, so it reads the network type
        // and the preferences again at the moment it actually runs.
        fun startDownload() {
            // Only a stored quality of 2 sets hq; 0 makes the code below show the quality popup
            // instead of starting at once.
            val hq =
                if (connectivity.isActiveNetworkMetered) {
                    PrefsStore.cellularDownloadQuality == 2
                } else {
                    PrefsStore.wifiDownloadQuality == 2
                }

            // Set before serialization so that the flag is part of the JSON stored with the
            // request.
            song.hq = hq

            if (showAd) {
                val place = AdPlace.getsongint
                val scene = AdScene.dldcp
                // Runs only when selectAdSource returns a config. downloadTimes is incremented for
                // every call that reaches this point.
                place.selectAdSource()?.apply {
                    PrefsStore.downloadTimes++
                    val totalCounter = PrefsStore.downloadTimes
                    val first = PrefsStore.downloadFitTimes
                    // Defaults: the first display is on download 1, the interval is 9 when unset
                    // or zero (which also keeps the division below from being by zero), and
                    // preloading is off when unset.
                    val firstDisplay = first_display ?: 1
                    val interval = if (interval_number == null || interval_number == 0) 9 else interval_number!!
                    val preload = preload_number ?: -1
                    // Preloads ahead of the next showing: with first = 0, interval 9 and preload
                    // 2, the load happens when the counter reaches 7.
                    if (preload > 0 && totalCounter - first == interval - preload) {
                        AdController.load(place, scene)
                    }
                    // Shows when the counter equals firstDisplay, or once at least one interval
                    // has passed since downloadFitTimes; with first = 3 and interval 9, counter 12
                    // gives (12 - 3) / 9 = 1, so the ad shows.
                    if (totalCounter == firstDisplay || (totalCounter - first) / interval >= 1) {
                        AdController.showAd(activity, place, scene, totalCounter)
                    }
                }
            }


            val mediaId = song.mediaId
            // The URI is just the media id; the resolving data source in init replaces it with a
            // stream URL when bytes are fetched.
            val uri = Uri.parse(song.mediaId)

            val mediaId1 = song.mediaId
            val string = JsonParser.gson.toJson(song)
            val bytes = string.toByteArray(Charsets.UTF_8)
            // The request id and the custom cache key are both the media id, which ties together
            // downloadStates, urlCache and the cache. The data payload is the song as UTF-8 JSON,
            // including hq.
            val downloadRequest = DownloadRequest.Builder(mediaId, uri)
                .setCustomCacheKey(mediaId1)
                .setData(bytes)
                .build()

            // The last argument, false, starts the service in the background rather than as a
            // foreground service.
            DownloadService.sendAddDownload(
                application,
                ExoDownloadService::class.java,
                downloadRequest,
                false
            )
            if (showMessage) {
                ToastUtils.show(application.getString(R.string.add_download), 0)
            }


        }

        // When the stored quality for the current network type is 0, the popup asks first and the
        // download starts from its callback; otherwise it starts at once. If a quality popup is
        // already showing, this request starts nothing.
        if (connectivity.isActiveNetworkMetered) {
            if (PrefsStore.cellularDownloadQuality == 0) {
                if (!DownloadQualityPop.isShowing) {
                    val popupInfo = PopupInfo()
                    popupInfo.isDismissOnTouchOutside = false
                    val popup: BasePopupView = DownloadQualityPop(activity) {
                        startDownload()
                    }
                    popup.popupInfo = popupInfo
                    popup.show()
                }
            } else {
                startDownload()
            }
        } else {
            if (PrefsStore.wifiDownloadQuality == 0) {
                if (!DownloadQualityPop.isShowing) {
                    val popupInfo = PopupInfo()
                    popupInfo.isDismissOnTouchOutside = false
                    val popup: BasePopupView = DownloadQualityPop(activity) {
                        startDownload()
                    }
                    popup.popupInfo = popupInfo
                    popup.show()
                }
            } else {
                startDownload()
            }
        }

        // These events are sent even when the popup is still waiting or nothing was queued. Each
        // event goes to Firebase and, when eventCodes has a token for it, to Adjust with the same
        // parameters; otherwise an adjust_null event names the missing token. Exceptions are only
        // logged.
        try {
            val extras = Bundle()

            extras.putString("device", ConfigManager.getDeviceId(application))
            extras.putString("source", song.source)
            FirebaseAnalytics.getInstance(application).logEvent("download_CK", extras)
            val token = eventCodes["download_CK"]
            if (token != null) {
                val event = AdjustEvent(token)
                for (key in extras.keySet()) {
                    event.addCallbackParameter(key, extras[key].toString())
                }
                Adjust.trackEvent(event)
            } else {
                FirebaseAnalytics.getInstance(application).logEvent(
                    "adjust_null",
                    Bundle().apply { putString("name", "download_CK") })
            }
            Log.i(
                "logEvent",
                "download_CK   " + extras.toString().replace("Bundle", "")
            )
        } catch (e: Exception) {
            ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
        }

        // A second event for the same call, without the source parameter, following the same
        // reporting pattern.
        try {
            val extras = Bundle()
            extras.putString("device", ConfigManager.getDeviceId(application))
            FirebaseAnalytics.getInstance(application).logEvent("song_download", extras)
            val token = eventCodes["song_download"]
            if (token != null) {
                val event = AdjustEvent(token)
                for (key in extras.keySet()) {
                    event.addCallbackParameter(key, extras[key].toString())
                }
                Adjust.trackEvent(event)
            } else {
                FirebaseAnalytics.getInstance(application).logEvent(
                    "adjust_null",
                    Bundle().apply { putString("name", "song_download") })
            }
            Log.i(
                "logEvent",
                "song_download   " + extras.toString().replace("Bundle", "")
            )
        } catch (e: Exception) {
            ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
        }
    }

    /**
     * Queues a batch with no popup, ad step or per-song toast, using the quality preference of the
     * current network type; a stored 0 counts as normal quality here.
     */
    fun downloadSongs(songs: List<SongEntity>) {
        if (!isConnected(application)) {
            ToastUtils.show(application.getString(R.string.net_error), 0)
            return
        }
        val songsToDownload = ArrayList<SongEntity>()
        for (song in songs) {
            // Skips any song that has any entry in downloadStates, failed ones included, unlike
            // startDownload.
            if (!downloadStates.value.keys.contains(song.mediaId)) {
                songsToDownload.add(song)
            }
        }
        val hq =
            if (connectivity.isActiveNetworkMetered) {
                PrefsStore.cellularDownloadQuality == 2
            } else {
                PrefsStore.wifiDownloadQuality == 2
            }

        for (song in songsToDownload) {
            song.hq = hq

            val mediaId = song.mediaId
            val uri = Uri.parse(song.mediaId)

            val mediaId1 = song.mediaId
            val string = JsonParser.gson.toJson(song)
            val bytes = string.toByteArray(Charsets.UTF_8)
            val downloadRequest = DownloadRequest.Builder(mediaId, uri)
                .setCustomCacheKey(mediaId1)
                .setData(bytes)
                .build()

            DownloadService.sendAddDownload(
                application,
                ExoDownloadService::class.java,
                downloadRequest,
                false
            )

            // One song_download event is sent per queued song, following the same reporting
            // pattern as startDownload.
            try {
                val extras = Bundle()
                extras.putString("device", ConfigManager.getDeviceId(application))
                FirebaseAnalytics.getInstance(application).logEvent("song_download", extras)
                val token = eventCodes["song_download"]
                if (token != null) {
                    val event = AdjustEvent(token)
                    for (key in extras.keySet()) {
                        event.addCallbackParameter(key, extras[key].toString())
                    }
                    Adjust.trackEvent(event)
                } else {
                    FirebaseAnalytics.getInstance(application).logEvent(
                        "adjust_null",
                        Bundle().apply { putString("name", "song_download") })
                }
                Log.i(
                    "logEvent",
                    "song_download   " + extras.toString().replace("Bundle", "")
                )
            } catch (e: Exception) {
                ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        }
        // A single toast for the whole batch.
        ToastUtils.show(application.getString(R.string.songs_starting_download, songs.size), 0)
    }

    /**
     * Counts queued and running downloads from the mirrored state, so it returns 0 until
     * restoreDownloads has filled downloadStates.
     */
    fun countQueued(): Int {
        return downloadStates.value.values.filter { it.state == Download.STATE_QUEUED || it.state == Download.STATE_DOWNLOADING }.size
    }

    /**
     * On mobile data with restored downloads still queued, asks once (ResumeDownloadPopup) whether
     * they may go on; on Wi-Fi restoreDownloads has resumed them.
     */
    fun askToResume(context: Context) {
        // Since countQueued also counts running downloads, an active download alone is enough to
        // show the popup.
        if (connectivity.isActiveNetworkMetered && countQueued() > 0 && !PrefsStore.resumeDownloadPopShowed) {
            ResumeDownloadPopup(context).show()
        }
    }

    /**
     * For organic users this returns at once: downloadStates stays empty, no listener is
     * registered and nothing is resumed here.
     */
    fun restoreDownloads() {
        if (isOrganicUser()) return

        val downloads = LinkedHashMap<String, Download>()
        val downloadIndex = downloadManager.downloadIndex
        // Cursor over every persisted download. Every download gets an entry in the state map;
        // completed ones also go into the song list and failed ones into failedSongs.
        val all = downloadIndex.getDownloads()
        val list = ArrayList<SongEntity>()
        while (all.moveToNext()) {
            if (all.download.state != Download.STATE_COMPLETED) {
                if (all.download.state == Download.STATE_FAILED) {
                    val b = all.download.requestToSongEntity()
                    failedSongs.add(b)
                }
            } else {
                val b = all.download.requestToSongEntity()
                list.add(b)
            }
            downloads[all.download.request.id] = all.download
        }

        // Replaces rather than merges the in-memory state with what the index holds.
        downloadedSongs.value = list
        downloadStates.value = downloads

        // Runs on every state change the manager reports and keeps downloadStates, downloadedSongs
        // and failedSongs in step with it.
        downloadManager.addListener(object : androidx.media3.exoplayer.offline.DownloadManager.Listener {
            override fun onDownloadChanged(
                downloadManager: androidx.media3.exoplayer.offline.DownloadManager, download: Download, finalException: Exception?
            ) {

                // Copies the current map, applies this change and publishes it with compareAndSet;
                // if another writer changed downloadStates in the meantime, the pass starts over
                // from the newer value.
                while (true) {
                    val previous = downloadStates.value
                    val map = LinkedHashMap(previous)
                    when (download.state) {
                        Download.STATE_COMPLETED -> {
                            map[download.request.id] = download
                            val b = download.requestToSongEntity()
                            // The existing list is changed in place and then assigned again, so
                            // observers are notified.
                            val songs = downloadedSongs.value ?: ArrayList()

                            songs.add(b)

                            // Adds the song to the offline playlist in a coroutine, outside the
                            // listener callback.
                            CoroutineLauncher.launch(GlobalScope) { addOfflinePlaylist(b) }
                            downloadedSongs.value = songs

                            PrefsStore.firstDownload = true

                            // The offline start date is set once, when none is stored yet and the
                            // downloaded count reaches the configured offline_songs.
                            if (PrefsStore.offlineStartDate.isEmpty() && songs.size >= PrefsStore.config.offline_songs) {
                                PrefsStore.offlineStartDate = ViewUtils.currentDateString()
                            }
                            try {
                                val extras = Bundle()
                                extras.putString("device", ConfigManager.getDeviceId(application))
                                extras.putString("source", b.source)
                                FirebaseAnalytics.getInstance(application)
                                    .logEvent("download_success", extras)
                                val token = eventCodes["download_success"]
                                if (token != null) {
                                    val event = AdjustEvent(token)
                                    for (key in extras.keySet()) {
                                        event.addCallbackParameter(key, extras[key].toString())
                                    }
                                    Adjust.trackEvent(event)
                                } else {
                                    FirebaseAnalytics.getInstance(application).logEvent(
                                        "adjust_null",
                                        Bundle().apply { putString("name", "download_success") })
                                }
                                Log.i(
                                    "logEvent", "download_success   " + extras.toString().replace(
                                        "Bundle", ""
                                    )
                                )
                            } catch (e: Exception) {
                                ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
                            }
                            val count = songs.size
                            // A milestone event is sent only when the list size is exactly one of
                            // these counts, for example when the 30th song is added.
                            if (count == 10 || count == 30 || count == 50 || count == 80 || count == 100 || count == 200) {
                                try {
                                    val extras = Bundle()
                                    extras.putString("device", ConfigManager.getDeviceId(application))
                                    extras.putInt("count", count)
                                    FirebaseAnalytics.getInstance(application)
                                        .logEvent("download_count", extras)
                                    val token = eventCodes["download_count"]
                                    if (token != null) {
                                        val event = AdjustEvent(token)
                                        for (key in extras.keySet()) {
                                            event.addCallbackParameter(key, extras[key].toString())
                                        }
                                        Adjust.trackEvent(event)
                                    } else {
                                        FirebaseAnalytics.getInstance(application).logEvent(
                                            "adjust_null",
                                            Bundle().apply { putString("name", "download_count") })
                                    }
                                    Log.i(
                                        "logEvent", "download_count   " + extras.toString().replace(
                                            "Bundle", ""
                                        )
                                    )
                                } catch (e: Exception) {
                                    ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
                                }
                            }
                        }
                        // Queued and running states only update the entry. STOPPED and RESTARTING
                        // match no branch, so the copied map is published with their previous
                        // entry unchanged.
                        Download.STATE_DOWNLOADING, Download.STATE_QUEUED -> map[download.request.id] = download
                        Download.STATE_FAILED -> {
                            map[download.request.id] = download
                            val b = download.requestToSongEntity()
                            failedSongs.add(b)

                            try {
                                val extras = Bundle()
                                extras.putString("device", ConfigManager.getDeviceId(application))
                                // A null exception message puts null in the bundle, which reaches
                                // the callback parameters as the text null.
                                extras.putString("reason", finalException?.message)
                                extras.putString("songId", b.mediaId)
                                FirebaseAnalytics.getInstance(application).logEvent("downloader_failed", extras)
                                val token = eventCodes["downloader_failed"]
                                if (token != null) {
                                    val event = AdjustEvent(token)
                                    for (key in extras.keySet()) {
                                        event.addCallbackParameter(key, extras[key].toString())
                                    }
                                    Adjust.trackEvent(event)
                                } else {
                                    FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply { putString("name", "downloader_failed") })
                                }
                                Log.i("logEvent", "downloader_failed   " + extras.toString().replace("Bundle", ""))
                            } catch (e: Exception) {
                                ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
                            }
                        }
                        // Removal drops the entry from the map and drops the song with the same
                        // media id from downloadedSongs. If no such song exists, the list stays
                        // the same but observers are still notified.
                        Download.STATE_REMOVING -> {
                            map.remove(download.request.id)
                            val songs = downloadedSongs.value ?: ArrayList()
                            val songToRemove = songs.find { it.mediaId == download.request.id }

                            if (songToRemove != null) {
                                songs.remove(songToRemove)
                            }
                            downloadedSongs.value = songs
                            try {
                                val extras = Bundle()
                                extras.putString("device", ConfigManager.getDeviceId(application))
                                FirebaseAnalytics.getInstance(application).logEvent("song_delete", extras)

                                val token = eventCodes["song_delete"]
                                if (token != null) {
                                    val event = AdjustEvent(token)
                                    for (key in extras.keySet()) {
                                        event.addCallbackParameter(key, extras[key].toString())
                                    }
                                    Adjust.trackEvent(event)
                                } else {
                                    FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply { putString("name", "song_delete") })
                                }
                                Log.i("logEvent", "song_delete   " + extras.toString().replace("Bundle", ""))
                            } catch (e: Exception) {
                                ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
                            }
                        }
                    }
                    // MutableStateFlow.compareAndSet compares by equality against the map read at
                    // the start of this pass.
                    if (downloadStates.compareAndSet(previous, map)) {
                        break
                    }
                }
            }
        })

        // Queued downloads go on (a new DownloadManager starts paused); on mobile data only once
        // the user has said so (askToResume).
        if (!connectivity.isActiveNetworkMetered || PrefsStore.downloadContinueClicked) {
            downloadManager.resumeDownloads()
        }
    }
}
