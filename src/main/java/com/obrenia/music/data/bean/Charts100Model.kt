/*
 * Bundles an id and a song list with an optional thumbnail string.
 */
package com.obrenia.music.data.bean

class Charts100Model(
    val id :String,
    val list :List<SongEntity>,
    val thumbnail :String = ""
)
