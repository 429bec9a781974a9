// Replaces the innertube client's browse/search answer (com.zionhuang.innertube.models.response, not served): the
// JSON a catalogue server sends for browse and search, read with Gson. Every field may be missing.
package com.zionhuang.innertube.models.response

import com.zionhuang.innertube.models.BrowseEndpoint

data class BrowseResponse(
    val responseContext: ResponseContext? = null,
    val contents: Contents? = null,
    val continuationContents: ContinuationContents? = null,
    val header: Header? = null,
) {
    data class ResponseContext(val visitorData: String? = null)

    data class Contents(val sectionListRenderer: SectionList? = null)

    data class ContinuationContents(val sectionListContinuation: SectionList? = null)

    data class SectionList(
        val contents: List<Section>? = null,
        val continuations: List<Continuation>? = null,
    )

    data class Continuation(val nextContinuationData: NextContinuationData? = null)

    data class NextContinuationData(val continuation: String? = null)

    /** One of the three renderers is set. */
    data class Section(
        val musicCarouselShelfRenderer: Shelf? = null,
        val musicShelfRenderer: Shelf? = null,
        val musicDescriptionShelfRenderer: DescriptionShelf? = null,
    )

    data class Shelf(
        val title: String? = null,
        val moreEndpoint: BrowseEndpoint? = null,
        val contents: List<Item>? = null,
    )

    data class DescriptionShelf(
        val header: Runs? = null,
        val description: Runs? = null,
    )

    data class Runs(val runs: List<Run>? = null)

    data class Run(val text: String? = null)

    /** kind is song, album, artist, playlist or mood (a chip: color and the endpoint it opens). */
    data class Item(
        val kind: String? = null,
        val id: String? = null,
        val title: String? = null,
        val thumbnail: String? = null,
        val artists: List<ItemArtist>? = null,
        val album: ItemAlbum? = null,
        val duration: Int? = null,
        val year: Int? = null,
        val playlistId: String? = null,
        val author: String? = null,
        val color: Int? = null,
        val endpoint: BrowseEndpoint? = null,
    )

    data class ItemArtist(val name: String? = null, val id: String? = null)

    data class ItemAlbum(val name: String? = null, val id: String? = null)

    /** The head of an album, playlist or artist page. */
    data class Header(
        val title: String? = null,
        val subtitle: String? = null,
        val thumbnail: String? = null,
        val description: String? = null,
        val playlistId: String? = null,
        val year: Int? = null,
        val artists: List<ItemArtist>? = null,
    )
}
