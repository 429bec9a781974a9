/*
 * Toggles a song, matched by mediaId, in the single liked album stored in the database. It
 * rewrites that album and can toast the result. likePlaylist runs in a separate IO launch that is
 * not awaited.
 */
package app.media.ext

import app.discover.PrefsStore
import app.session.ToastUtils
import app.startup.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.obrenia.music.data.bean.LikeAlbum
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.data.db.MusicDatabase
import com.pulsemusicplayer.app.R
import tasks.CoroutineLauncher

suspend fun toggleLike(entity: SongEntity, liked: Boolean) {
    val album = MusicDatabase.getLikeDao().getLike()
    val isInLike = album.songs.find { it.mediaId == entity.mediaId } != null
    // Drop the song when it is already liked, otherwise add it
    val songs = if (isInLike) album.songs.toMutableList().apply { retainAll(filter { it.mediaId != entity.mediaId }) } else
        album.songs.toMutableSet().apply { add(entity) }.toList()
    CoroutineLauncher.launch(Dispatchers.IO) {
        likePlaylist(entity)
    }
    // Stores the whole rebuilt song list as one LikeAlbum.
    MusicDatabase.getLikeDao().insert(LikeAlbum(songs))
    withContext(Dispatchers.Main) {
        // The liked flag only decides whether a toast appears. The database change happens either
        // way.
        if (liked)
            if (isInLike) ToastUtils.show(AppState.application.getString(R.string.removed_from_liked), 0) else ToastUtils.show(AppState.application.getString(R.string.added_to_liked), 0)
    }
    // Set after every toggle, whether it added or removed the song.
    PrefsStore.firstLike = true
}
