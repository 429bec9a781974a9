// Replaces the innertube client's endpoints (com.zionhuang.innertube.models, not served): what a browse or a
// watch request is sent for.
package com.zionhuang.innertube.models

/** A browse page: its id and the optional params that narrow it. */
data class BrowseEndpoint(
    val browseId: String = "",
    val params: String? = null,
)

/** A song to play, optionally inside a playlist. */
data class WatchEndpoint(
    val videoId: String? = null,
    val playlistId: String? = null,
)
