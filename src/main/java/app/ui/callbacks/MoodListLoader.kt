/*
 * Loads a browse page through BrowseRepository for the activity's browseId and params. Each
 * returned shelf becomes a SongModel or AlbumModel row, and the rows replace the list's models
 * before the content is shown. A failed result switches the StateLayout to its error view instead.
 */
package app.ui.callbacks

import app.media.ext.albumToSongEntity
import app.media.ext.remoteToSongEntity
import app.media.ext.videoToSongEntity
import com.drake.brv.utils.bindingAdapter
import app.youtube.BrowseRepository
import com.drake.statelayout.StateLayout
import com.obrenia.music.data.bean.AlbumModel
import com.obrenia.music.data.bean.AlbumType
import com.obrenia.music.data.bean.SongModel
import com.obrenia.music.databinding.ActivityMoodListBinding
import com.obrenia.music.ui.activity.MoodListActivity
import com.zionhuang.innertube.models.AlbumItem
import com.zionhuang.innertube.models.PlaylistItem
import com.zionhuang.innertube.models.SongItem
import kotlinx.coroutines.CoroutineScope
import com.drake.brv.utils.bindingAdapter

class MoodListLoader(private val activity: MoodListActivity, private val stateLayout: StateLayout) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = BrowseRepository.browse(activity.browseId.value as String, activity.params.value as String?)
        if (result.isSuccess) {
            val data = ArrayList<Any>()
            result.getOrNull()?.forEach { shelf ->
                when {
                    shelf.items.firstOrNull() is SongItem -> data.add(SongModel(shelf.items.map { it as SongItem }.map { it.remoteToSongEntity("mood") }, shelf.endpoint, shelf.title))
                    shelf.items.firstOrNull() is AlbumItem -> data.add(AlbumModel(shelf.items.map { it as AlbumItem }.map { it.albumToSongEntity() }, shelf.endpoint, shelf.title))
                    shelf.items.firstOrNull() is PlaylistItem -> data.add(AlbumModel(shelf.items.map { it as PlaylistItem }.map { it.videoToSongEntity() }, shelf.endpoint, shelf.title, AlbumType.playlist))
                }
            }
            (activity.binding as ActivityMoodListBinding).recyclerView.bindingAdapter.models = data
            stateLayout.showContent()
        }
        if (result.exceptionOrNull() != null) { stateLayout.showError() }
    }
}
