package app.media.ext

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.Download
import app.config.JsonParser
import app.startup.AppState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obrenia.music.data.bean.SongEntity
import com.zionhuang.innertube.models.AlbumItem
import com.zionhuang.innertube.models.ArtistItem
import com.zionhuang.innertube.models.PlaylistItem
import com.zionhuang.innertube.models.SongItem
import java.util.Locale

/**
 * Both caches share this single instance.
 */
private val cacheFactoryLazy = lazy {
    StandaloneDatabaseProvider(AppState.application)
}

/**
 * Media3 lets only one SimpleCache use a directory at a time, so each cache is built lazily once
 * and reused.
 */
private val exoPlayerCacheLazy = lazy {
    SimpleCache(
        AppState.application.filesDir.resolve("exoplayer"),
        NoOpCacheEvictor(),
        cacheFactoryLazy.value
    )
}

private val downloadCacheLazy = lazy {
    SimpleCache(
        AppState.application.filesDir.resolve("download"),
        NoOpCacheEvictor(),
        cacheFactoryLazy.value
    )
}

// Stops the player and starts it again if it was playing before.
fun stopPlayer() {
    val alreadyPlaying = AppState.stats.playState.value.isPlaying
    AppState.stats.stop()
    // Playback restarts only when it was playing before the stop.
    if (alreadyPlaying) {
        AppState.stats.play()
    }
}

fun SongEntity.toMediaItem(): MediaItem {
    // Offline items use mediaId as the URI and as the cache key, so cached data is looked up by
    // mediaId.
    return if (offline) {
        MediaItem.Builder()
            .setMediaId(mediaId)
            .setUri(mediaId)
            .setCustomCacheKey(mediaId)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setArtist(artistName)
                    .setTitle(title)
                    .setArtworkUri(Uri.parse(thumbnail))
                    .setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
                    .build()
            )
            .build()
    } else {
        MediaItem.Builder()
            .setMediaId(mediaId)
            .setUri(path)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setArtist(artistName)
                    .setTitle(title)
                    .setArtworkUri(Uri.parse(thumbnail))
                    .build()
            )
            .build()
    }
}

fun AlbumItem.albumToSongEntity(): SongEntity {
    return SongEntity(
        mediaId = playlistId,
        title = title,
        release = "Album\u2022$year",
        artistName = artists?.joinToString { it.name } ?: "",
        albumId = id,
        albumName = title,
        thumbnail = thumbnail,
    )
}

fun ArtistItem.trackToSongEntity(): SongEntity {
    return SongEntity(
        mediaId = id,
        title = name,
        artistId = id,
        thumbnail = thumbnail
    )
}

fun SongItem.remoteToSongEntity(source: String): SongEntity {
    return SongEntity(
        // A catalogue song: played and downloaded by its media id (see toMediaItem).
        offline = true,
        mediaId = id,
        title = title,
        artistName = artists.joinToString { it.name },
        albumName = album?.name ?: artists.joinToString { it.name },
        thumbnail = thumbnail,
        duration = (duration ?: 0) * 1000L,
        source = "$source-$title",
        artistId = artists.firstOrNull()?.id ?: "",
    )
}

fun PlaylistItem.videoToSongEntity(): SongEntity {
    return SongEntity(
        mediaId = id,
        title = title,
        artistName = author,
        albumId = id,
        albumName = title,
        thumbnail = thumbnail
    )
}

fun Download.requestToSongEntity(): SongEntity {
    // request.data must hold a SongEntity serialized as UTF-8 JSON.
    return JsonParser.gson.fromJson(
        request.data.toString(Charsets.UTF_8),
        SongEntity::class.java
    )
}

fun getExoPlayerCache(): SimpleCache {
    return exoPlayerCacheLazy.value
}

val downloadCache: SimpleCache by downloadCacheLazy

val databaseProvider: DatabaseProvider by cacheFactoryLazy

fun String.parseSongList(): List<SongEntity>? {
    // An empty string gives null instead of reaching Gson.
    if (isEmpty()) {
        return null
    }
    val t = Gson().fromJson<Any?>(this, object : TypeToken<List<SongEntity>>() {}.type)
    @Suppress("UNCHECKED_CAST")
    return t as List<SongEntity>?
}

fun formatDuration(durationMs: Long): String {
    // Minutes are not wrapped at an hour; for example, 3725000 ms gives "62:05".
    val minutes = (durationMs / (1000 * 60)).toInt()
    val seconds = ((durationMs / 1000) % 60).toInt()

    val formattedMinutes = String.format(Locale.getDefault(), "%02d", minutes)
    val formattedSeconds = String.format(Locale.getDefault(), "%02d", seconds)

    return "mm:ss"
        .replace("mm", formattedMinutes)
        .replace("ss", formattedSeconds)
}
