/*
 * Lyrics take two network steps. A next request for the song's media id yields a lyrics browse
 * endpoint, and browsing that endpoint yields the text.
 */
package app.ui.discover

import com.obrenia.music.data.bean.SongEntity
import com.zionhuang.innertube.YouTube
import com.zionhuang.innertube.body
import com.zionhuang.innertube.models.WatchEndpoint
import com.zionhuang.innertube.models.YouTubeClient
import com.zionhuang.innertube.models.response.BrowseResponse

/**
 * A song's lyrics: the song's next answer names its lyrics page, whose description shelf holds the
 * text. An empty string when the song has none or the server cannot be reached.
 */
object LyricsRepository {
    /**
     * runCatching turns any thrown error, including a failed browse or a failed body parse, into
     * the empty string.
     */
    suspend fun fetch(song: SongEntity): String = runCatching {
        // runCatching is inline, so this return leaves fetch itself with an empty string when next
        // fails or names no lyrics page.
        val endpoint = YouTube.next(WatchEndpoint(song.mediaId), null).getOrNull()?.lyricsEndpoint ?: return ""
        val response = YouTube.innerTube.browse(YouTubeClient.defaultClient, endpoint.browseId, endpoint.params).body<BrowseResponse>()
        // The first section that has a description shelf is used, and its runs are joined with no
        // separator; a missing shelf also gives an empty string.
        response.contents?.sectionListRenderer?.contents
            ?.firstNotNullOfOrNull { it.musicDescriptionShelfRenderer?.description?.runs }
            ?.joinToString("") { it.text.orEmpty() }
            .orEmpty()
    }.getOrDefault("")
}
