/*
 * Parcelable song list with an integer id, shaped like DeletedEntity but a separate type.
 */
package com.obrenia.music.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LikeAlbum(var songs: List<SongEntity> = listOf(), var id: Int = 0) :
    Parcelable
