// Replaces the innertube client's player answer (com.zionhuang.innertube.models.response, not served): whether a
// song can be played and the stream formats to play it from, read with Gson.
package com.zionhuang.innertube.models.response

data class PlayerResponse(
    val playabilityStatus: PlayabilityStatus = PlayabilityStatus(),
    val streamingData: StreamingData? = null,
    val videoDetails: VideoDetails? = null,
) {
    /** status is "OK" when the song plays; reason says why not otherwise. */
    data class PlayabilityStatus(val status: String = "ERROR", val reason: String? = null)

    /** expiresInSeconds: how long the format URLs stay valid. */
    data class StreamingData(
        val formats: List<Format>? = null,
        val adaptiveFormats: List<Format> = emptyList(),
        val expiresInSeconds: Int = 0,
    ) {
        data class Format(
            val itag: Int = 0,
            val url: String? = null,
            val mimeType: String = "",
            val bitrate: Int = 0,
            val contentLength: Long? = null,
            val audioSampleRate: Int? = null,
        ) {
            val isAudio: Boolean get() = mimeType.startsWith("audio/")
        }
    }

    data class VideoDetails(
        val videoId: String = "",
        val title: String? = null,
        val author: String? = null,
        val lengthSeconds: String? = null,
    )
}
