package com.obrenia.music.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 本地列表
 */
@Parcelize
data class LocalSongList(val list: List<SongEntity> = listOf(), val title: String = "") :
    Parcelable
