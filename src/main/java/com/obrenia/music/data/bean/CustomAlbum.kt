/*
 * Parcelable user album holding a titled song list; new instances get a random UUID as id and the
 * current time as lastPlayTime.
 */
package com.obrenia.music.data.bean

import android.os.Parcelable
import adapter.ItemIdProvider
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * 用户自定义专辑
 */
@Parcelize
data class CustomAlbum(
    var id: String = UUID.randomUUID().toString(),
    var title: String = "",
    var songs: List<SongEntity> = listOf(),
    var type: String = "custom",
    var lastPlayTime: Long = System.currentTimeMillis(),
    var selected: Boolean = false,
) : Parcelable, ItemIdProvider {

    /**
     * Uses lastPlayTime, not id, so albums stamped in the same millisecond share one.
     */
    override val itemId: Long
        get() = lastPlayTime

    companion object {
        const val MY_LIKE_ID = "my_like"
        const val CUSTOM = "custom"
        const val OFFLINE_ID = "offline"
    }
}
