package com.obrenia.music.data.bean

/**
 * Marker model of the import card at the end of the home "recent" row; it has no fields.
 */
class HomeRecentFooter
