package app.ui.discover

import app.media.ext.remoteToSongEntity
import com.zionhuang.innertube.YouTube
import app.startup.AppState
import com.drake.brv.utils.bindingAdapter
import com.zionhuang.innertube.models.SongItem
import com.zionhuang.innertube.models.WatchEndpoint

/**
 * Loads the "You might also like" songs related to the current song and shows them in the list.
 */
suspend fun RelatedFragment.loadRelatedSongs() {
    // No current song, or a failed next or browse call, leaves the list untouched.
    val song = AppState.connectivity.value ?: return
    val id = YouTube.next(WatchEndpoint(song.mediaId), null).getOrNull()?.relatedEndpoint?.browseId ?: return
    YouTube.browse(id).getOrNull()?.let { sections ->
        val songs = sections.find { it.title == "You might also like" }
            ?.items
            ?.map { item ->
                (item as SongItem).remoteToSongEntity("popRelated")
            }
        // When that section is missing, songs is null and the models are set to null.
        binding.recyclerView.bindingAdapter.models = songs
    }
}
