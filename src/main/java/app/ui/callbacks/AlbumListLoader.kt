/*
 * Fills AlbumListActivity's list either from songs already carried by its album-list data or by
 * browsing the stored browseId and params, then switches the StateLayout to content or error.
 */
package app.ui.callbacks

import app.media.ext.albumToSongEntity
import com.drake.brv.utils.bindingAdapter
import app.youtube.BrowseRepository
import com.drake.statelayout.StateLayout
import com.obrenia.music.ui.activity.AlbumListActivity
import com.zionhuang.innertube.models.AlbumItem
import com.zionhuang.innertube.models.BrowseEndpoint

class AlbumListLoader(private val activity: AlbumListActivity, private val stateLayout: StateLayout) {

    suspend fun load() {
        // Show the songs already attached to the album list, if any
        val albumList = AlbumListActivity.getAlbumList(activity).list
        // Each getAlbumList call re-reads the activity's data; a non-empty list is shown with its
        // title and returns early, skipping the network.
        if (albumList.isNotEmpty()) {
            val songs = AlbumListActivity.getAlbumList(activity).list
            activity.binding.recyclerView.bindingAdapter.models = songs
            activity.binding.tvTitle.text = AlbumListActivity.getAlbumList(activity).title
            stateLayout.showContent()
            return
        }

        val browseId = AlbumListActivity.getAlbumList(activity).browseId
        val queryParams = AlbumListActivity.getAlbumList(activity).params
        val browseResult = BrowseRepository.browse(BrowseEndpoint(browseId, queryParams))

        if (browseResult.isSuccess) {

            val page = browseResult.getOrNull()!!
            // Every browsed item is cast to AlbumItem, so an item of any other type throws here
            // before the list is shown.
            val groupResultsList = page.items.map { (it as AlbumItem).albumToSongEntity() }
            activity.binding.recyclerView.bindingAdapter.models = groupResultsList
            stateLayout.showContent()
        }
        
        // A failed browse carries an exception, so this branch shows the error state; after a
        // success it is null and the content stays visible.
        val exception = browseResult.exceptionOrNull()
        if (exception != null) {
            stateLayout.showError()
        }
    }
}
