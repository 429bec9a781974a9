/*
 * Loads the song chart page. It fetches the chart shelves and turns the music-video shelf and the
 * genre shelf into list models, each of which needs an extra album-page request. It then binds the
 * models to the recycler and shows the content. Shelves with any other title are ignored.
 */
package app.ui.callbacks

import com.drake.statelayout.StateLayout
import com.obrenia.music.data.bean.Charts100Model
import com.obrenia.music.data.bean.Charts50Model
import com.obrenia.music.ui.activity.SongChartActivity
import com.zionhuang.innertube.models.SongItem
import app.media.ext.remoteToSongEntity
import app.youtube.BrowseRepository
import com.drake.brv.utils.bindingAdapter

suspend fun SongChartActivity.loadSongCharts(layout: StateLayout){

    val songCharts = BrowseRepository.getChartShelves(BrowseRepository.endpoints.charts.browseId)

    songCharts.onSuccess { sections ->
        val items = mutableListOf<Any>()

        sections?.forEach {
            when (it.title) {
                "Top music videos" -> {
                    // The first 4 items are taken as SongItem and converted with the charts source
                    // tag.
                    val topVideos = it.items.take(4).map { item -> (item as SongItem).remoteToSongEntity("charts") }

                    val id = it.endpoint?.browseId ?: ""
                    val page = BrowseRepository.getAlbumPage(id, false).getOrNull()
                    if (page != null) {
                        // The card is inserted at index 0 so it leads the list wherever its shelf
                        // appeared, and it is left out if the page fetch fails.
                        items.add(0, Charts100Model(id, topVideos, page.playlist.thumbnail))
                    }
                }

                "Genres" -> {
                    // Each of up to 4 genres makes its own page request, and a genre whose page
                    // fails is skipped.
                    for (genre in it.items.take(4)) {
                        val page = BrowseRepository.getAlbumPage(genre.id, false).getOrNull()
                        if (page != null) {
                            val id = genre.id
                            var title = genre.title
                            // genre titles end with "Videos", which is cut off
                            val index = title.indexOf("Videos")
                            // For "Pop Videos" the index is 4, so the title becomes "Pop".
                            if (index != -1) {
                                title = title.substring(0, index).trim()
                            }
                            val songs = page.songs.map { song -> song.remoteToSongEntity("charts") }.take(3)
                            items.add(Charts50Model(id, title, songs, genre.thumbnail))
                        }
                    }
                }
            }
        }

        binding.recyclerView.bindingAdapter.models = items

        layout.showContent()
    }

    // A failed fetch shows the error state. A success with null sections still binds an empty list
    // and shows content.
    if (songCharts.exceptionOrNull() != null) {
        layout.showError()
    }
}
