package app.ui.callbacks

import com.drake.statelayout.StateLayout
import com.obrenia.music.data.bean.Charts100Model
import com.obrenia.music.data.bean.Charts50Model
import com.obrenia.music.ui.activity.SongChartActivity
import com.zionhuang.innertube.models.SongItem
import app.util.toSongEntity
import com.drake.brv.utils.bindingAdapter

/**
 * Builds the chart list from two sections and shows content on success or the error state on
 * failure.
 */
suspend fun SongChartActivity.loadSongCharts(layout: StateLayout){

    val songCharts = dh.j_2.g(dh.j_2.b.c.a)

    songCharts.onSuccess { sections ->
        val items = mutableListOf<Any>()

        sections?.forEach {
            // Sections are matched by their English title; any other section is skipped.
            when (it.a) {
                "Top music videos" -> {
                    val topVideos = it.b.take(4).map { item -> (item as SongItem).toSongEntity("charts") }

                    val id = it.d?.b ?: ""
                    val page = dh.j_2.t(id, false).getOrNull()
                    // If the page fetch fails, only this entry is dropped and the rest of the list
                    // still loads.
                    if (page != null) {
                        // It is inserted at index 0 so the video chart comes first whatever the
                        // section order.
                        items.add(0, Charts100Model(id, topVideos, page.a.f))
                    }
                }

                "Genres" -> {
                    for (genre in it.b.take(4)) {
                        val page = dh.j_2.t(genre.a(), false).getOrNull()
                        if (page != null) {
                            val id = genre.a()
                            var title = genre.c()
                            // genre titles end with "Videos", which is cut off
                            val index = title.indexOf("Videos")
                            if (index != -1) {
                                // For example, "Pop Videos" becomes "Pop".
                                title = title.substring(0, index).trim()
                            }
                            val songs = page.b.map { song -> song.toSongEntity("charts") }.take(3)
                            items.add(Charts50Model(id, title, songs, genre.b()))
                        }
                    }
                }
            }
        }

        binding.recyclerView.bindingAdapter.models = items

        layout.h()
    }

    // A Result is either success or failure, so exactly one of h() and j() runs.
    if (songCharts.exceptionOrNull() != null) {
        layout.j()
    }
}
