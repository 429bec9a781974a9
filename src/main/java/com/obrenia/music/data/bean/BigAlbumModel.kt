/*
 * Bundles an id and a song list with an optional title and thumbnail.
 */
package com.obrenia.music.data.bean

class BigAlbumModel(
    val id :String,
    val list :List<SongEntity>,
    val title :String = "",
    val thumbnail :String = ""
)
