/*
 * Fills the song list screen either from a local list held by the activity or from a remote browse
 * request. A non-null local list sets the models and the title, then returns without any network
 * call. Otherwise, the browse id and params build a BrowseEndpoint and BrowseRepository.browse
 * fetches the result. Each item is converted to a SongEntity tagged "songList". Success shows the
 * content, and a failure shows the error view.
 */
package app.ui.callbacks

import app.media.ext.remoteToSongEntity
import app.youtube.BrowseRepository
import com.drake.statelayout.StateLayout
import com.obrenia.music.data.bean.LocalSongList
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.ActivitySongListBinding
import com.obrenia.music.ui.activity.SongListActivity
import com.zionhuang.innertube.models.BrowseEndpoint
import com.zionhuang.innertube.models.SongItem
import com.drake.brv.utils.bindingAdapter
import com.zionhuang.innertube.pages.BrowseResult

suspend fun loadSongList(activity: SongListActivity, stateLayout: StateLayout) {
    val localSongList = activity.localList.value 
        as LocalSongList?
    if (localSongList != null) {
        ((activity.binding as ActivitySongListBinding).recyclerView).let {
            it.bindingAdapter.models = localSongList.list
        }
        (activity.binding as ActivitySongListBinding).title.setText(localSongList.title)
        stateLayout.showContent()
        return
    }
    val env = activity.browseId.value as String
    val aliasMap = activity.params.value as String?
    val sanitizedQuery = BrowseEndpoint(env, aliasMap)
    val result = BrowseRepository.browse(sanitizedQuery)
    if (result.isSuccess) {
        val queryEnv = result.getOrNull()
            as BrowseResult
        val buffer = (activity.binding as ActivitySongListBinding).recyclerView
        val iterator = queryEnv.items.iterator()
        val destination = ArrayList<SongEntity>()
        while (iterator.hasNext()
        ) {
            val item = iterator.next()
            destination.add(
                (item as SongItem).remoteToSongEntity("songList"))
        }
        buffer.bindingAdapter.models = destination
        stateLayout.showContent()
    }
    // This is checked independently of isSuccess. Because a Result holds either a value or an
    // exception, at most one of the two branches runs.
    if (result.exceptionOrNull() != null) {
        stateLayout.showError()
    }
}
