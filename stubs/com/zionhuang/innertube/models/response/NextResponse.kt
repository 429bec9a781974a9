// Replaces the innertube client's next and suggestion answers (com.zionhuang.innertube.models.response, not
// served): the queue after a song with its lyrics and related pages, and search suggestions, read with Gson.
package com.zionhuang.innertube.models.response

import com.zionhuang.innertube.models.BrowseEndpoint

data class NextResponse(
    val queue: List<BrowseResponse.Item>? = null,
    val lyricsEndpoint: BrowseEndpoint? = null,
    val relatedEndpoint: BrowseEndpoint? = null,
    val continuation: String? = null,
)

data class SearchSuggestionsResponse(val suggestions: List<String>? = null)
