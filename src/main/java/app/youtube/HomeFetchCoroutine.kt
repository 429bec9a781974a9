/*
 * Fetches the music home feed by chaining up to four browse requests. Each request after the first
 * takes its continuation token from the previous response held in nextBrowseResponse. Parsed items
 * from every page are appended to one list in page order, and each outcome is logged through
 * eventLogger. The repository's lastFetchFailed flag is cleared on entry and raised by any empty
 * or failing page, so callers should read it only after the call returns.
 */
package app.youtube

import android.content.Context
import com.zionhuang.innertube.models.YouTubeClient
import com.zionhuang.innertube.models.response.BrowseResponse
import com.zionhuang.innertube.body

// Loads the first home page and up to three continuations, stopping at the first page that fails.
suspend fun BrowseRepository.homeFetch(context: Context): ArrayList<Any> {
    // Reset so the flag reflects only this call; a later successful page does not clear a flag
    // raised by an earlier empty one.
    lastFetchFailed = false
    val items = ArrayList<Any>()
    val client = YouTubeClient.defaultClient
    var nextBrowseResponse: BrowseResponse
    try {
        nextBrowseResponse = innerTubeApi.browse(body = client, browseId = "FEmusic_home").body<BrowseResponse>()
        val result = parseBrowseResponse(body = nextBrowseResponse, nextPage = false)
        // A null result is neither added nor flagged; an empty list marks failure but, unlike an
        // exception, does not stop the later pages.
        if (result != null) {
            if (result.isEmpty()) {
                context.eventLogger("youtube_home1_empty")
                lastFetchFailed = true
            } else {
                items.addAll(result)
                context.eventLogger("youtube_home1_success")
            }
        }
    } catch (e: Exception) {
        lastFetchFailed = true
        context.eventLogger("youtube_home1_error", e.message)
        // On any exception the items gathered so far are returned, so a failure on page three
        // still yields pages one and two.
        return items
    }
    try {
        // Each continuation is read from the response stored by the previous block, so these
        // blocks must run in this order.
        nextBrowseResponse = innerTubeApi.browse(body = client, browseId = "FEmusic_home", continuation = continuationOf(youTube = this, browseResponse = nextBrowseResponse), nextPage = true).body<BrowseResponse>()
        val result = parseBrowseResponse(body = nextBrowseResponse, nextPage = true)
        if (result != null) {
            if (result.isEmpty()) {
                context.eventLogger("youtube_home2_empty")
                lastFetchFailed = true
            } else {
                items.addAll(result)
                context.eventLogger("youtube_home2_success")
            }
        }
    } catch (e: Exception) {
        lastFetchFailed = true
        context.eventLogger("youtube_home2_error", e.message)
        return items
    }
    try {
        nextBrowseResponse = innerTubeApi.browse(body = client, browseId = "FEmusic_home", continuation = continuationOf(youTube = this, browseResponse = nextBrowseResponse), nextPage = true).body<BrowseResponse>()
        val result = parseBrowseResponse(body = nextBrowseResponse, nextPage = true)
        if (result != null) {
            if (result.isEmpty()) {
                context.eventLogger("youtube_home3_empty")
                lastFetchFailed = true
            } else {
                items.addAll(result)
                context.eventLogger("youtube_home3_success")
            }
        }
    } catch (e: Exception) {
        lastFetchFailed = true
        context.eventLogger("youtube_home3_error", e.message)
        return items
    }
    try {
        nextBrowseResponse = innerTubeApi.browse(body = client, browseId = "FEmusic_home", continuation = continuationOf(youTube = this, browseResponse = nextBrowseResponse), nextPage = true).body<BrowseResponse>()
        val result = parseBrowseResponse(body = nextBrowseResponse, nextPage = true)
        if (result != null) {
            if (result.isEmpty()) {
                context.eventLogger("youtube_home4_empty")
                lastFetchFailed = true
            } else {
                items.addAll(result)
                context.eventLogger("youtube_home4_success")
            }
        }
    } catch (e: Exception) {
        lastFetchFailed = true
        context.eventLogger("youtube_home4_error", e.message)
        return items
    }
    return items
}
