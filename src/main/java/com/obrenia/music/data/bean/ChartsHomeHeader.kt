/*
 * Mutable holder pairing an artist URL string with a song URL string.
 */
package com.obrenia.music.data.bean

class ChartsHomeHeader(
    var artistUrl: String = "",
    var songUrl: String = ""
)
