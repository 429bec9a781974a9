package com.obrenia.music.data.bean

/**
 * Marker model of the artist chart's last row ("can't find your favorite artist?" with a search
 * link); it has no fields.
 */
class ArtistSearchFooter
