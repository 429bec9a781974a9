/*
 * Builds ExoPlayer's data source chain and the resolver in front of it. Each opened spec first
 * passes resolve, which keeps the spec when either cache already holds the bytes. Otherwise
 * resolve swaps in a stream URL, reused from songUrlCache or fetched from the catalogue. The spec
 * is then read from the download cache, then the player cache, then the network.
 */
package app.player2

import android.net.Uri
import android.util.Log
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import app.discover.PrefsStore
import app.media.ext.downloadCache
import app.media.ext.getExoPlayerCache
import app.startup.AppState
import app.youtube.BrowseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient

/**
 * The player's data sources (the resolver of app/callback/StreamUrlResolver.resolveDataSpec): a
 * catalogue song is addressed by its media id; a song in the download cache or with its first
 * 512 KiB in the player cache is read from there, otherwise the media id is turned into a stream
 * URL from the catalogue's player answer, kept per media id until it expires.
 */
@UnstableApi
object StreamDataSource {

    /** Resolved stream URLs per media id, with their expiry time in milliseconds. */
    val songUrlCache = HashMap<String, Pair<String, Long>>()

    fun factory(): DataSource.Factory {
        // Device songs play their file path, catalogue songs their stream URL.
        val network = DefaultDataSource.Factory(
            AppState.application,
            OkHttpDataSource.Factory(OkHttpClient.Builder().proxy(null).build())
        )
        // Played bytes go to the player cache; the download cache is only read.
        val playerCache = CacheDataSource.Factory()
            .setCache(getExoPlayerCache())
            .setUpstreamDataSourceFactory(network)
        // The chain order is: download cache first, falling back to the player cache and then the
        // network.
        val downloads = CacheDataSource.Factory()
            .setCache(downloadCache)
            .setUpstreamDataSourceFactory(playerCache)
            .setCacheWriteDataSinkFactory(null)
        // resolve runs on the loading thread for every opened spec before the caches are
        // consulted, so cached bytes must keep their spec unchanged.
        return ResolvingDataSource.Factory(downloads) { resolve(it) }
    }

    fun resolve(dataSpec: DataSpec): DataSpec {
        val key = dataSpec.key
        // A spec with no key has no media id to resolve, as with device songs, and keeps its file
        // URI.
        if (key.isNullOrEmpty()) return dataSpec
        // An unset length checks one byte at the position.
        val length = if (dataSpec.length < 0) 1L else dataSpec.length
        if (downloadCache.isCached(key, dataSpec.position, length)) return dataSpec
        // A partly cached song whose next fixed-size span is incomplete goes on to URL resolution.
        if (getExoPlayerCache().isCached(key, dataSpec.position, 524288L)) return dataSpec
        val cached = songUrlCache[key]
        // An entry counts only while its expiry is still in the future; an expired entry is
        // replaced below.
        if (cached != null && cached.second > System.currentTimeMillis()) {
            return dataSpec.withUri(Uri.parse(cached.first))
        }
        // Blocks the loading thread until the player answer arrives; a failed lookup fails
        // playback of this song.
        val response = runBlocking(Dispatchers.IO) { BrowseRepository.player(key, null) }.getOrThrow()
        if (response.playabilityStatus.status != "OK") {
            throw IllegalStateException(response.playabilityStatus.reason)
        }
        // Highest bitrate first (DownloadManager.FormatComparator's order); play quality 2 takes
        // the first, any other the second, or the first when there is only one. Metered networks
        // read the cellular setting, others the Wi-Fi one.
        val formats = response.streamingData?.adaptiveFormats
            ?.filter { it.url != null }
            ?.sortedByDescending { it.bitrate }
            .orEmpty()
        val quality = if (AppState.connectivity.isActiveNetworkMetered) PrefsStore.cellularPlayQuality.value
        else PrefsStore.wifiPlayQuality.value
        val format = (if (quality == 2) formats.firstOrNull() else formats.getOrNull(1) ?: formats.firstOrNull())
            ?: return dataSpec
        val url = format.url!!
        // expiresInSeconds becomes an absolute time: an expiry of 21600 seconds stored at time T
        // runs out at T + 21,600,000 ms.
        songUrlCache[key] = url to System.currentTimeMillis() + response.streamingData!!.expiresInSeconds * 1000L
        Log.i("AudioPlayer", "use net resource")
        return dataSpec.withUri(Uri.parse(url))
    }
}
