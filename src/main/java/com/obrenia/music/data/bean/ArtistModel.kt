/*
 * Groups a titled song list with an optional endpoint for more results.
 */
package com.obrenia.music.data.bean

import com.zionhuang.innertube.models.BrowseEndpoint

class ArtistModel(
    val list :List<SongEntity>,
    val moreEndpoint :BrowseEndpoint? = null,
    val title :String = "",
)
