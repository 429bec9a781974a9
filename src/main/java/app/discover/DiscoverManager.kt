/*
 * Builds the discover home feed and caches it as one serialized string. getData runs on an IO
 * coroutine: it applies the request cookie and visitor data, then runs HomeJob, ChartJob and
 * discoverReleaseJob in parallel into shared lists. It turns the collected shelves into song and
 * album models, expands the largest playlist through AlbumSongListJob, and interleaves all models
 * into one list. That list is written to PrefsStore.discover while stateLiveData moves from
 * LOADING to CONTENT, and the coldStart flag and several PrefsStore flags decide which Firebase
 * Analytics and Adjust events are sent at each stage.
 */
package app.discover

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import tasks.CoroutineLauncher
import com.zionhuang.innertube.models.AlbumItem
import com.zionhuang.innertube.models.PlaylistItem
import com.zionhuang.innertube.models.SongItem
import com.zionhuang.innertube.pages.Shelf
import app.media.ext.EventCodes
import app.media.ext.albumToSongEntity
import app.media.ext.remoteToSongEntity
import app.media.ext.videoToSongEntity
import app.startup.AppState.application
import com.drake.statelayout.Status
import app.config.JsonParser
import app.config.ConfigManager.getDeviceId
import app.youtube.BrowseRepository
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AlbumModel
import com.obrenia.music.data.bean.AlbumType
import com.obrenia.music.data.bean.BigAlbumModel
import com.obrenia.music.data.bean.ChartsHomeHeader
import com.obrenia.music.data.bean.SongModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.Collections
import kotlin.jvm.internal.Ref

/**
 * Discover管理类
 */
object DiscoverManager {
    /**
     * Screen status for the discover feed; it is private, so it is reached only through getState,
     * and getData posts to it from a background thread, hence postValue rather than setValue.
     */
    private var stateLiveData: MutableLiveData<Status> = MutableLiveData()
    /**
     * Read through isColdStart; while true, getData adds the cold-start variants of its analytics
     * events (count, home, success, error, failed).
     */
    internal var coldStart: Boolean = true

    /**
     * Fixed, read-only list of 22 title strings exposed to callers.
     */
    val newReleaseTitles: List<String> = listOf(
        "Fresh Beats", "Melody Collection", "Trending Now",
        "Fresh Launches", "Next Up", "Hot Off the Press ", "First Listen", "Just Dropped", "On the Rise",
        "Latest Drops", "New Arrival", "New & Now", "New Releases: Volume 1", "New Releases: Volume 2",
        "New Releases: Volume 3", "New Releases: Volume 4", "New Releases: Volume 5", "New Releases: Volume 6",
        "New Releases: Volume 7", "New Releases: Volume 8", "New Releases: Volume 9", "New Releases: Volume 10"
    )

    /**
     * Read-only view of coldStart for code outside the module, since the backing var is internal.
     */
    val isColdStart: Boolean
        get() = coldStart

    /**
     * Runs discoverTimeoutJob on its own IO coroutine so the caller returns at once; getData calls
     * this when no cached feed exists yet.
     */
    fun launchRefresh() {
        CoroutineLauncher.launch(Dispatchers.IO) {
            discoverTimeoutJob()
        }
    }

    /**
     * Returns the same MutableLiveData instance on every call, so every observer and poster shares
     * one status stream.
     */
    fun getState(): MutableLiveData<Status> = stateLiveData

    /**
     * This launches one IO coroutine that fetches the home, chart and new-release shelves in
     * parallel. It interleaves them into allList, then either caches the result in discover and
     * posts CONTENT, or ends with a thrown Exception that the empty catchError block receives.
     */
    fun getData() {
        // The handler receives any exception that escapes this block, including the deliberate
        // throws at the end and failures from the async blocks below, which run as children of
        // this coroutine.
        CoroutineLauncher.launch(Dispatchers.IO + CoroutineExceptionHandler(DiscoverCatchHandler)) {
            //log first request
            if (!PrefsStore.youtubeFirstRequest) {
                // Same analytics pattern as every event below: log to Firebase with the device id,
                // then look up an Adjust token by event name. If a token is found, send an Adjust
                // event with each Bundle entry as a string callback parameter; otherwise log
                // "adjust_null" naming the event. Exceptions are caught and only logged, so they
                // do not abort the fetch.
                try {
                    val params = Bundle().apply {
                        this.putString("device", getDeviceId(application))
                    }
                    FirebaseAnalytics.getInstance(application).logEvent("youtube_first_request", params)
                    EventCodes.eventCodes["youtube_first_request"]?.let {
                        val adjustEvent = AdjustEvent(it)
                        for (key in params.keySet()) {
                            adjustEvent.addCallbackParameter(key, "${params.get(key)}")
                        }
                        Adjust.trackEvent(adjustEvent)
                    } ?: let {
                        FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply { putString("name", "youtube_first_request") })
                    }
                   // Logs the Bundle's toString with its leading "Bundle" word stripped, leaving
                   // just the bracketed key-value dump.
                   Log.i("logEvent", "youtube_first_request   ${params.toString().replaceFirst("Bundle", "")}")
                } catch (e: Exception) {
                    Log.e("AudioPlayer", "logEvent: ${e.message}")
                }
                PrefsStore.youtubeFirstRequest = true
            }

            // Start time in milliseconds; later events report the current time minus this as how
            // long the whole fetch took.
            val mRequestProcess = System.currentTimeMillis()
            // Counted on every getData call while coldStart is true, not only on the first call.
            if (isColdStart) {
                try {
                    val params = Bundle().apply {
                        this.putString("device", getDeviceId(application))
                    }
                    FirebaseAnalytics.getInstance(application).logEvent("youtube_cold_count", params)
                    EventCodes.eventCodes["youtube_cold_count"]?.let {
                        val adjustEvent = AdjustEvent(it)
                        for (key in params.keySet()) {
                            adjustEvent.addCallbackParameter(key, "${params.get(key)}")
                        }
                        Adjust.trackEvent(adjustEvent)
                    } ?: let {
                        FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply { putString("name", "youtube_cold_count") })
                    }
                   Log.i("logEvent", "youtube_cold_count   ${params.toString().replaceFirst("Bundle", "")}")
                } catch (e: Exception) {
                    Log.e("AudioPlayer", "logEvent: ${e.message}")
                }
            }

            // An empty cached feed means nothing can be shown yet, so the screen is switched to
            // loading and launchRefresh starts discoverTimeoutJob alongside this fetch. The !!
            // requires PrefsStore.discover to already hold a value.
            if (PrefsStore.discover.value!!.isEmpty()) {
                getState().postValue(Status.LOADING)
                launchRefresh()
            }

            // The stored cookie is applied before fetchVisitorData, so that request and the shelf
            // requests below carry it; an empty cookie leaves BrowseRepository untouched here.
            if (PrefsStore.ytbCookie.isNotEmpty()) {
                BrowseRepository.setCookie(PrefsStore.ytbCookie)
            }
            //request visitor_data
            BrowseRepository.fetchVisitorData().getOrNull()?.let {
                if (it.isNotEmpty()) {
                    BrowseRepository.innerTubeApi.visitorData = it
                    PrefsStore.visitorData = it
                }
            } ?: let {
                if (PrefsStore.visitorData.isNotEmpty()) {
                    BrowseRepository.innerTubeApi.visitorData = PrefsStore.visitorData
                }
            }
            // Final feed list. ChartJob receives it while running, so anything it adds comes
            // before every model appended by the interleaving loop; ChartsHomeHeader items are
            // left out when the feed is counted below.
            val allList = mutableListOf<Any>()
            // Synchronized because HomeJob and ChartJob both append shelves to it from concurrent
            // async blocks.
            val sectionList = Collections.synchronizedList(mutableListOf<Shelf>())
            val songList = mutableListOf<SongModel>()
            // Also handed to discoverReleaseJob, which finishes before any shelf conversion, so
            // shelf albums inserted at index 0 later land in front of whatever that job added.
            val albumList = mutableListOf<AlbumModel>()
            // Filled only from AlbumSongListJob results.
            val longAlbumList = mutableListOf<BigAlbumModel>()
            //homeJob
            val holeDataJob = async {
                // HomeJob, ChartJob and discoverReleaseJob all start before any of them is
                // awaited, so the three fetches overlap.
                HomeJob(sectionList).invoke()
            }

            // Shared flag that ChartJob may set; read afterwards to tell a clean success from a
            // partial one.
            val isRequestError = Ref.BooleanRef()
            val headerJob = async {
                ChartJob(sectionList, allList, isRequestError).invoke()
            }
            val discoverReleaseJob = async {
                discoverReleaseJob(albumList)
            }
            //全量结束
            holeDataJob.await()
            headerJob.await()
            discoverReleaseJob.await()

            // 过滤掉 重复的 section title
            val distinctSections = sectionList.distinctBy {
                it.title
            }
            for (shelf in distinctSections) {
                // The first item decides the shelf type, and every item is then cast to that type.
                // A shelf must therefore be non-empty and uniform: first() on an empty list and a
                // failed cast both throw and end the whole fetch through the handler. Shelves of
                // any other type are skipped.
                when (shelf.items.first()) {
                    is SongItem -> {
                        // Only this one title is renamed; every other song shelf keeps its own
                        // title.
                        val title = if (shelf.title == "Top music videos") "Top 40 Hits" else shelf.title
                        songList.add(SongModel(list = shelf.items.map { (it as SongItem).remoteToSongEntity("songs") }, title = title))
                    }

                    is AlbumItem -> {
                        // Inserting at index 0 reverses shelf order: album shelves X then Y give
                        // [Y, X, ...], ahead of the release albums already in the list.
                        albumList.add(0, AlbumModel(shelf.items.map { (it as AlbumItem).albumToSongEntity() }, title = shelf.title, albumType = AlbumType.album))
                    }

                    is PlaylistItem -> {
                        // A playlist shelf titled exactly "Genres" is left out of the feed.
                        if (shelf.title != "Genres") {
                            albumList.add(0, AlbumModel(shelf.items.map { (it as PlaylistItem).videoToSongEntity() }, title = shelf.title, albumType = AlbumType.playlist))
                        }
                    }
                    else -> {

                    }
                }
            }
            // Only the playlist model with the most entries is expanded. maxByOrNull keeps the
            // first one on a tie and yields null, skipping this block, when there is no playlist
            // model.
            albumList.filter { it.albumType == AlbumType.playlist }.maxByOrNull { it.list.size }?.let { albumModel ->
                val deferred = albumModel.list.mapIndexed { index, songEntity ->
                    async {
                        // Each entry becomes its own parallel job and is given its position in the
                        // playlist.
                        AlbumSongListJob(songEntity, index).invoke()
                    }
                }
                val results = mutableListOf<Any>()
                // Awaiting in list order keeps results in playlist order, whichever job finishes
                // first; null results are dropped.
                deferred.forEach {
                    val bigAlbumModel = it.await()
                    bigAlbumModel?.let { m ->
                        results.add(m)
                    }
                }
                // Results are split by type, and anything that is neither a SongModel nor a
                // BigAlbumModel is discarded. New SongModels follow the shelf song lists.
                songList.addAll(results.filterIsInstance<SongModel>())
                // The expanded playlist is then removed from albumList, so its entries appear only
                // as these new models.
                longAlbumList.addAll(results.filterIsInstance<BigAlbumModel>())
                // albums中删除最多song的
                albumList.remove(albumModel)
            }
            // Flag for the first round only, which takes two songs instead of one.
            val first = Ref.BooleanRef().apply {
                element = true
            }
            val songs = songList.iterator()
            val albumModels = albumList.iterator()
            val bigAlbums = longAlbumList.iterator()
            //round cycle
            while (songs.hasNext() || albumModels.hasNext() || bigAlbums.hasNext()) {
                // The first round adds up to two songs, then one album and one big album; later
                // rounds add one of each. With songs S1–S4, albums A1–A2 and big album B1, the
                // appended order is S1, S2, A1, B1, S3, A2, S4. A list that runs out is skipped
                // while the others continue.
                val count = if (first.element) 2 else 1
                repeat(count) {
                    if (songs.hasNext()) {
                        allList.add(songs.next())
                    }
                    // Cleared inside repeat after the first pass, but the repeat count was already
                    // fixed at 2, so the second pass of the first round still runs.
                    first.element = false
                }
                if (albumModels.hasNext()) {
                    allList.add(albumModels.next())
                }
                if (bigAlbums.hasNext()) {
                    allList.add(bigAlbums.next())
                }
            }

            // This event fires only for a cold start where the user is logged in.
            if (isColdStart) {
                // youtube login Log
                if (BrowseRepository.isLoggedIn()) {
                    try {
                        val params = Bundle().apply {
                            this.putString("device", getDeviceId(application))
                        }
                        FirebaseAnalytics.getInstance(application).logEvent("youtube_cold_home", params)
                        EventCodes.eventCodes["youtube_cold_home"]?.let {
                            val adjustEvent = AdjustEvent(it)
                            for (key in params.keySet()) {
                                adjustEvent.addCallbackParameter(key, "${params.get(key)}")
                            }
                            Adjust.trackEvent(adjustEvent)
                        } ?: let {
                            FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply { putString("name", "youtube_cold_home") })
                        }
                       Log.i("logEvent", "youtube_cold_home   ${params.toString().replaceFirst("Bundle", "")}")
                    } catch (e: Exception) {
                        Log.e("AudioPlayer", "logEvent: ${e.message}")
                    }
                }
            }
            // home数据 除了ChartsHomeHeader 的数量
            val homeItemCount = allList.filter { it !is ChartsHomeHeader }.size
            // && binds tighter than ||, so the feed is cached when the user is logged out and
            // ChartJob reported no error, or when at least youtube_count_error entries were built.
            // With a threshold of 8: logged out, no error and 3 entries caches; logged in with 5
            // entries takes the failure branch; logged out with an error and 10 entries caches,
            // then takes the partial path and throws.
            if (!BrowseRepository.isLoggedIn() && !isRequestError.element || homeItemCount >= PrefsStore.config.youtube_count_error) {
                // all data
                val sBuilder = StringBuilder()
                allList.forEach {
                    if (it is ChartsHomeHeader) {
                        sBuilder.append("ChartsHomeHeader")
                        sBuilder.append(JsonParser.gson.toJson(it))
                        sBuilder.append("&&&")
                    } else if (it is SongModel) {
                        sBuilder.append("SongModel")
                        sBuilder.append(JsonParser.gson.toJson(it))
                        sBuilder.append("&&&")
                        try {
                            val params = Bundle().apply {
                                this.putString("device", getDeviceId(application))
                                this.putString("list", "song-${it.title}")
                            }
                            FirebaseAnalytics.getInstance(application).logEvent("discovery_listname_IM", params)
                            EventCodes.eventCodes["discovery_listname_IM"]?.let { token ->
                                val adjustEvent = AdjustEvent(token)
                                for (key in params.keySet()) {
                                    adjustEvent.addCallbackParameter(key, "${params.get(key)}")
                                }
                                Adjust.trackEvent(adjustEvent)
                            } ?: let {
                                FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply { putString("name", "discovery_listname_IM") })
                            }
                            Log.i("logEvent", "discovery_listname_IM   ${params.toString().replaceFirst("Bundle", "")}")
                        } catch (e: Exception) {
                            Log.e("AudioPlayer", "logEvent: ${e.message}")
                        }
                    } else if (it is AlbumModel) {
                        sBuilder.append("AlbumModel")
                        sBuilder.append(JsonParser.gson.toJson(it))
                        sBuilder.append("&&&")
                        try {
                            val params = Bundle().apply {
                                this.putString("device", getDeviceId(application))
                                this.putString("list", "zalbums-${it.title}")
                            }
                            FirebaseAnalytics.getInstance(application).logEvent("discovery_listname_IM", params)
                            EventCodes.eventCodes["discovery_listname_IM"]?.let { token ->
                                val adjustEvent = AdjustEvent(token)
                                for (key in params.keySet()) {
                                    adjustEvent.addCallbackParameter(key, "${params.get(key)}")
                                }
                                Adjust.trackEvent(adjustEvent)
                            } ?: let {
                                FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply { putString("name", "discovery_listname_IM") })
                            }
                            Log.i("logEvent", "discovery_listname_IM   ${params.toString().replaceFirst("Bundle", "")}")
                        } catch (e: Exception) {
                            Log.e("AudioPlayer", "logEvent: ${e.message}")
                        }
                    } else if (it is BigAlbumModel) {
                        sBuilder.append("BigAlbumModel")
                        sBuilder.append(JsonParser.gson.toJson(it))
                        sBuilder.append("&&&")
                        try {
                            val params = Bundle().apply {
                                this.putString("device", getDeviceId(application))
                                this.putString("list", "calbums-${it.title}")
                            }
                            FirebaseAnalytics.getInstance(application).logEvent("discovery_listname_IM", params)
                            EventCodes.eventCodes["discovery_listname_IM"]?.let { token ->
                                val adjustEvent = AdjustEvent(token)
                                for (key in params.keySet()) {
                                    adjustEvent.addCallbackParameter(key, "${params.get(key)}")
                                }
                                Adjust.trackEvent(adjustEvent)
                            } ?: let {
                                FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply { putString("name", "discovery_listname_IM") })
                            }
                            Log.i("logEvent", "discovery_listname_IM   ${params.toString().replaceFirst("Bundle", "")}")
                        } catch (e: Exception) {
                            Log.e("AudioPlayer", "logEvent: ${e.message}")
                        }
                    }
                }
                // postValue hands the value to the main thread later, so PrefsStore.discover.value
                // is not updated at once; the empty check at the start of a later call sees it
                // only once delivered.
                PrefsStore.discover.postValue(sBuilder.toString())
                // CONTENT is posted before both branches below, including the one that ends by
                // throwing.
                getState().postValue(Status.CONTENT)
                // youtube normal logic
                if (!BrowseRepository.isLoggedIn() && !isRequestError.element) {
                    PrefsStore.youtubeRequestTime = System.currentTimeMillis()
                    // log first success
                    if (!PrefsStore.youtubeFirstRequested) {
                        try {
                            val params = Bundle().apply {
                                this.putString("device", getDeviceId(application))
                                this.putString("time", "${System.currentTimeMillis() - mRequestProcess}")
                            }
                            FirebaseAnalytics.getInstance(application).logEvent("youtube_all_first_success", params)
                            EventCodes.eventCodes["youtube_all_first_success"]?.let {
                                val adjustEvent = AdjustEvent(it)
                                for (key in params.keySet()) {
                                    adjustEvent.addCallbackParameter(key, "${params.get(key)}")
                                }
                                Adjust.trackEvent(adjustEvent)
                            } ?: let {
                                FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply { putString("name", "youtube_all_first_success") })
                            }
                            Log.i("logEvent", "youtube_all_first_success   ${params.toString().replaceFirst("Bundle", "")}")
                        } catch (e: Exception) {
                            Log.e("AudioPlayer", "logEvent: ${e.message}")
                        }
                        PrefsStore.youtubeFirstRequested = true
                    }
                    // log Success Count
                    try {
                        val params = Bundle().apply {
                            this.putString("device", getDeviceId(application))
                            // The status carries the elapsed milliseconds after "success---", for
                            // example "success---1530".
                            this.putString("status", "success---${System.currentTimeMillis() - mRequestProcess}")
                        }
                        FirebaseAnalytics.getInstance(application).logEvent("youtube_all_success", params)
                        EventCodes.eventCodes["youtube_all_success"]?.let {
                            val adjustEvent = AdjustEvent(it)
                            for (key in params.keySet()) {
                                adjustEvent.addCallbackParameter(key, "${params.get(key)}")
                            }
                            Adjust.trackEvent(adjustEvent)
                        } ?: let {
                            FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply { putString("name", "youtube_all_success") })
                        }
                        Log.i("logEvent", "youtube_all_success   ${params.toString().replaceFirst("Bundle", "")}")
                    } catch (e: Exception) {
                        Log.e("AudioPlayer", "logEvent: ${e.message}")
                    }

                    // log cold start success
                    if (isColdStart) {
                        try {
                            val params = Bundle().apply {
                                this.putString("device", getDeviceId(application))
                            }
                            FirebaseAnalytics.getInstance(application).logEvent("youtube_cold_success", params)
                            EventCodes.eventCodes["youtube_cold_success"]?.let {
                                val adjustEvent = AdjustEvent(it)
                                for (key in params.keySet()) {
                                    adjustEvent.addCallbackParameter(key, "${params.get(key)}")
                                }
                                Adjust.trackEvent(adjustEvent)
                            } ?: let {
                                FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply { putString("name", "youtube_cold_success") })
                            }
                            Log.i("logEvent", "youtube_cold_success   ${params.toString().replaceFirst("Bundle", "")}")
                        } catch (e: Exception) {
                            Log.e("AudioPlayer", "logEvent: ${e.message}")
                        }
                    }
                    // Returns from the launch block, so none of the error events or throws below
                    // run.
                    return@launch
                }
                // youtube error Log
                try {
                    // Partial success: the feed was cached because of its size, but the user is
                    // logged in or ChartJob flagged an error.
                    val params = Bundle().apply {
                        this.putString("device", getDeviceId(application))
                    }
                    FirebaseAnalytics.getInstance(application).logEvent("youtube_all_count_error", params)
                    EventCodes.eventCodes["youtube_all_count_error"]?.let {
                        val adjustEvent = AdjustEvent(it)
                        for (key in params.keySet()) {
                            adjustEvent.addCallbackParameter(key, "${params.get(key)}")
                        }
                        Adjust.trackEvent(adjustEvent)
                    } ?: let {
                        FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply { putString("name", "youtube_all_count_error") })
                    }
                    Log.i("logEvent", "youtube_all_count_error   ${params.toString().replaceFirst("Bundle", "")}")
                } catch (e: Exception) {
                    Log.e("AudioPlayer", "logEvent: ${e.message}")
                }
                if (isColdStart) {
                    try {
                        val params = Bundle().apply {
                            this.putString("device", getDeviceId(application))
                        }
                        FirebaseAnalytics.getInstance(application).logEvent("youtube_cold_error", params)
                        EventCodes.eventCodes["youtube_cold_error"]?.let {
                            val adjustEvent = AdjustEvent(it)
                            for (key in params.keySet()) {
                                adjustEvent.addCallbackParameter(key, "${params.get(key)}")
                            }
                            Adjust.trackEvent(adjustEvent)
                        } ?: let {
                            FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply { putString("name", "youtube_cold_error") })
                        }
                        Log.i("logEvent", "youtube_cold_error   ${params.toString().replaceFirst("Bundle", "")}")
                    } catch (e: Exception) {
                        Log.e("AudioPlayer", "logEvent: ${e.message}")
                    }
                }
                // Uses the same one-time flag as the first-success event, so it is sent only if no
                // earlier call set that flag.
                if (!PrefsStore.youtubeFirstRequested) {
                    try {
                        val params = Bundle().apply {
                            this.putString("device", getDeviceId(application))
                            this.putString("time", "${System.currentTimeMillis() - mRequestProcess}")
                        }
                        FirebaseAnalytics.getInstance(application).logEvent("youtube_all_first_count_error", params)
                        EventCodes.eventCodes["youtube_all_first_count_error"]?.let {
                            val adjustEvent = AdjustEvent(it)
                            for (key in params.keySet()) {
                                adjustEvent.addCallbackParameter(key, "${params.get(key)}")
                            }
                            Adjust.trackEvent(adjustEvent)
                        } ?: let {
                            FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply { putString("name", "youtube_all_first_count_error") })
                        }
                        Log.i("logEvent", "youtube_all_first_count_error   ${params.toString().replaceFirst("Bundle", "")}")
                    } catch (e: Exception) {
                        Log.e("AudioPlayer", "logEvent: ${e.message}")
                    }
                    PrefsStore.youtubeFirstRequested = true
                }
                // Thrown after the feed was cached and CONTENT posted, so the handler runs even
                // though the screen already has data.
                throw java.lang.Exception()
            }
            // Reached when the caching condition fails; nothing is written to PrefsStore.discover
            // and no status is posted on this path before the throw.
            try {
                val params = Bundle().apply {
                    this.putString("device", getDeviceId(application))
                }
                FirebaseAnalytics.getInstance(application).logEvent("youtube_all_error", params)
                EventCodes.eventCodes["youtube_all_error"]?.let {
                    val adjustEvent = AdjustEvent(it)
                    for (key in params.keySet()) {
                        adjustEvent.addCallbackParameter(key, "${params.get(key)}")
                    }
                    Adjust.trackEvent(adjustEvent)
                } ?: let {
                    FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply { putString("name", "youtube_all_error") })
                }
                Log.i("logEvent", "youtube_all_error   ${params.toString().replaceFirst("Bundle", "")}")
            } catch (e: Exception) {
                Log.e("AudioPlayer", "logEvent: ${e.message}")
            }
            // Cold-start failure is counted on every failing call while coldStart is true.
            if (isColdStart) {
                try {
                    val params = Bundle().apply {
                        this.putString("device", getDeviceId(application))
                    }
                    FirebaseAnalytics.getInstance(application).logEvent("youtube_cold_failed", params)
                    EventCodes.eventCodes["youtube_cold_failed"]?.let {
                        val adjustEvent = AdjustEvent(it)
                        for (key in params.keySet()) {
                            adjustEvent.addCallbackParameter(key, "${params.get(key)}")
                        }
                        Adjust.trackEvent(adjustEvent)
                    } ?: let {
                        FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply { putString("name", "youtube_cold_failed") })
                    }
                    Log.i("logEvent", "youtube_cold_failed   ${params.toString().replaceFirst("Bundle", "")}")
                } catch (e: Exception) {
                    Log.e("AudioPlayer", "logEvent: ${e.message}")
                }
            }
            // logFirst failed
            if (!PrefsStore.youtubeFirstRequested) {
                try {
                    val params = Bundle().apply {
                        this.putString("device", getDeviceId(application))
                        // Reports allList.size, which unlike homeItemCount includes
                        // ChartsHomeHeader entries, for example "data_count_error---4".
                        this.putString("message", "data_count_error---${allList.size}")
                    }
                    FirebaseAnalytics.getInstance(application).logEvent("youtube_all_first_error", params)
                    EventCodes.eventCodes["youtube_all_first_error"]?.let {
                        val adjustEvent = AdjustEvent(it)
                        for (key in params.keySet()) {
                            adjustEvent.addCallbackParameter(key, "${params.get(key)}")
                        }
                        Adjust.trackEvent(adjustEvent)
                    } ?: let {
                        FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply { putString("name", "youtube_all_first_error") })
                    }
                    Log.i("logEvent", "youtube_all_first_error   ${params.toString().replaceFirst("Bundle", "")}")
                } catch (e: Exception) {
                    Log.e("AudioPlayer", "logEvent: ${e.message}")
                }
                // Set after the attempt whether or not logging succeeded, so later calls skip
                // every first-request outcome event.
                PrefsStore.youtubeFirstRequested = true
            }
            // Ends the failure path by handing a bare Exception to the handler installed on this
            // coroutine.
            throw java.lang.Exception()
        }
    }

}
