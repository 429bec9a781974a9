/*
 * Removes the selected songs from the liked list: it rewrites the stored LikeAlbum with the
 * remaining songs and leaves edit mode on the main thread. When a data store exists, it hands the
 * removed songs to DeleteLikePlaylistContinuation on IO.
 */
package app.ui.callbacks

import app.coroutine.withMain
import tasks.CoroutineLauncher
import app.media.ext.DeleteLikePlaylistContinuation
import app.startup.AppState
import com.obrenia.music.data.bean.LikeAlbum
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.ui.activity.LikedListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class LikedListDeleteJob(
    val activity: LikedListActivity
) {
    suspend fun invoke() {
        // Matches by mediaId: liked [a, b, c] with b selected keeps [a, c].
        val songs = MusicDatabase.getLikeDao().getLike().songs.filter { model ->
            activity.selectedSongs.none { it.mediaId == model.mediaId }
        }

        val localLikeSongs = activity.selectedSongs.toList()
        withMain {
            activity.setEditMode(false)
            activity.adapter.dismiss()
        }
        delay(300L)
        MusicDatabase.getLikeDao().insert(LikeAlbum(songs))

        val dataStore = AppState.dataStore
        if (dataStore != null) {
            CoroutineLauncher.launchCoroutine(dataStore, Dispatchers.IO, DeleteLikePlaylistContinuation(localLikeSongs))
        }
    }
}
