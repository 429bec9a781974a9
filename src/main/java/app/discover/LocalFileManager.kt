/*
 * Scans MediaStore for music on an IO coroutine and publishes the results through LiveData fields.
 * startScan posts scanning as true and may first wait three seconds. It turns each audio row into
 * a SongEntity, clears scanning, removes ids returned by the deleted-songs DAO, and then posts
 * songs, albums and artists built from that one filtered list. A failure in the job goes to
 * LocalScanErrorHandler.
 */
package app.discover

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import com.obrenia.music.data.bean.LocalAlbumModel
import com.obrenia.music.data.bean.LocalArtistModel
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.player.service.GlobalService
import app.startup.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import java.util.regex.Pattern
import com.drake.net.utils.scope
import androidx.lifecycle.MutableLiveData

object LocalFileManager {
        @JvmField
        val songs = MutableLiveData<List<SongEntity>>()
        @JvmField
        val albums = MutableLiveData<List<LocalAlbumModel>>()
        @JvmField
        val artists = MutableLiveData<List<LocalArtistModel>>()
        @JvmField
        val scanning = MutableLiveData<Boolean>()

        @JvmStatic
        fun startScan(delayStart: Boolean) {
            val job = scope(Dispatchers.IO) {
                // GlobalService is started first only when AppState reports an organic user.
                if (AppState.isOrganicUser()) {
                    GlobalService.GlobalServiceStarter.startIfPermitted(AppState.application)
                }
                scanning.postValue(true)
                if (delayStart) {
                    // The wait comes after scanning is posted as true, so observers see a scan in
                    // progress during the delay.
                    delay(3000L)
                }
                val found = mutableListOf<SongEntity>()
                // The "is_music = 1" selection keeps only music rows. If the query returns null,
                // found stays empty and empty lists are posted.
                AppState.application.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf("_id", "title", "album", "album_id", "artist", "_data"), "is_music = 1", null, null)?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow("_id")
                    val titleColumn = cursor.getColumnIndexOrThrow("title")
                    val albumColumn = cursor.getColumnIndexOrThrow("album")
                    val albumIdColumn = cursor.getColumnIndexOrThrow("album_id")
                    val artistColumn = cursor.getColumnIndexOrThrow("artist")
                    val dataColumn = cursor.getColumnIndexOrThrow("_data")
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        val name = cursor.getString(titleColumn)
                        val album = cursor.getString(albumColumn)
                        val albumId = cursor.getLong(albumIdColumn)
                        val artist = cursor.getString(artistColumn)
                        val path = cursor.getString(dataColumn)
                        val artworkUri = Uri.parse("content://media/external/audio/albumart")
                        // Artwork depends only on the album id, so every song in an album shares
                        // one artwork uri.
                        val uri = ContentUris.withAppendedId(artworkUri, albumId)
                        // Angle brackets are stripped from artist names, so "<unknown>" becomes
                        // "unknown".
                        found.add(SongEntity(selected = false, mediaId = id.toString(), title = name, artistName = Pattern.compile("[<>]").matcher(artist).replaceAll(""), albumName = album, albumId = albumId.toString(), path = path, thumbnail = uri.toString()))
                    }
                }
                // Scanning turns false before filtering and posting, so observers can see it as
                // false before the songs update.
                scanning.postValue(false)
                // Songs already stored in the database are left out of the scan result
                val stored = MusicDatabase.getDeletedDao().getDeleted().songs.map { it.mediaId }

                val list = found.filterNot { stored.contains(it.mediaId) }
                songs.postValue(list)
                // Each album takes its name and artist from its first song, and artists are
                // grouped by the cleaned name across all albums.
                albums.postValue(list.groupBy { it.albumId }
                    .map { LocalAlbumModel(it.value.firstOrNull()?.albumName ?: "", it.value.firstOrNull()?.artistName ?: "", it.value) })
                artists.postValue(list.groupBy { it.artistName }
                    .map { LocalArtistModel(it.key, it.value) })
            }
            // Exceptions from the scan job go to LocalScanErrorHandler.
            job.catch(LocalScanErrorHandler)
        }
    }
