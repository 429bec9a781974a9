package app.youtube

import com.zionhuang.innertube.models.BrowseEndpoint
import com.zionhuang.innertube.models.YouTubeClient
import com.zionhuang.innertube.models.response.BrowseResponse
import com.zionhuang.innertube.body

// Returns the text of the first run in the first description shelf of the browse result, if any.
suspend fun BrowseRepository.lyricsBrowse(endpoint: BrowseEndpoint): String? = innerTubeApi.browse(body = YouTubeClient.defaultClient, browseId = endpoint.browseId, params = endpoint.params).body<BrowseResponse>().contents?.sectionListRenderer?.contents?.firstOrNull()?.musicDescriptionShelfRenderer?.description?.runs?.firstOrNull()?.text
