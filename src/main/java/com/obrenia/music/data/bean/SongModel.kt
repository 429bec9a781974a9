package com.obrenia.music.data.bean

import com.zionhuang.innertube.models.BrowseEndpoint

/**
 * Plain holder of a song row (home, mood, artist page), not Parcelable, like AlbumModel. moreEndpoint
 * opens the whole list and defaults to null; title defaults to empty.
 */
class SongModel(
    val list :List<SongEntity>,
    val moreEndpoint :BrowseEndpoint? = null,
    val title :String = "",
)
