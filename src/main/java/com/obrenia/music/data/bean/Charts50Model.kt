/*
 * Bundles an id, a required title, a song list and a thumbnail.
 */
package com.obrenia.music.data.bean

class Charts50Model(
    val id :String,
    val title :String,
    val list :List<SongEntity>,
    val thumbnail :String = ""
)
