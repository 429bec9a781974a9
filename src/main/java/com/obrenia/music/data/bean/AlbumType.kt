/*
 * Parcels carry the lower-case constant name, so renaming a constant changes the value passed.
 */
package com.obrenia.music.data.bean

/**
 * Kind of song list a detail screen opens; sent through parcels by name.
 */
enum class AlbumType {
    album,
    playlist,
    custom,
}
