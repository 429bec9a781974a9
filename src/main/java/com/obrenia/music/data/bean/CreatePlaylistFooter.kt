package com.obrenia.music.data.bean

/**
 * Marker model of the "create playlist" row at the end of the Library tab's and the save-to-playlist
 * sheet's playlist lists; it has no fields.
 */
class CreatePlaylistFooter
