// Replaces the innertube client's client descriptor (com.zionhuang.innertube.models, not served): the name and
// version every request states in its context.
package com.zionhuang.innertube.models

data class YouTubeClient(
    val clientName: String,
    val clientVersion: String,
    val hl: String = "en",
    val gl: String = "US",
) {
    companion object {
        val defaultClient = YouTubeClient(clientName = "WEB_REMIX", clientVersion = "1.20240101.01.00")
    }
}
