/*
 * Groups a titled song list, its type and an optional endpoint for more.
 */
package com.obrenia.music.data.bean

import com.zionhuang.innertube.models.BrowseEndpoint

class AlbumModel(
    val list :List<SongEntity>,
    val moreEndpoint :BrowseEndpoint? = null,
    val title :String ="",
    val albumType: AlbumType = AlbumType.album,
)
