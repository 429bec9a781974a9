/*
 * Carries a titled list of songs with params, browseId and an album type, and flattens all of them
 * into a Parcel.
 */
package com.obrenia.music.data.bean

import android.os.Parcel
import android.os.Parcelable

data class AlbumList(
    val list :List<SongEntity> = listOf(),
    val title :String = "",
    val params :String = "",
    val browseId :String = "",
    val type :AlbumType = AlbumType.album,
) :Parcelable {

    override fun writeToParcel(out :Parcel, flags :Int) {
        // song count followed by each song
        out.writeInt(list.size)
        // Each SongEntity writes itself inline, so the count written first tells the reader how
        // many entries to read before the strings.
        for (entity in list) {
            entity.writeToParcel(out, flags)
        }
        out.writeString(title)
        out.writeString(params)
        out.writeString(browseId)
        out.writeString(type.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AlbumList> {
        override fun createFromParcel(parcel :Parcel): AlbumList {
            val size = parcel.readInt()
            // The list is presized to the stored count; a count of 0 gives an empty list and the
            // loop does not run.
            val list = ArrayList<SongEntity>(size)
            for (i in 0 until size) {
                list.add(SongEntity.CREATOR.createFromParcel(parcel))
            }
            // The strings follow the songs in write order, all forced non-null, and the type name
            // goes through valueOf.
            return AlbumList(
                list,
                parcel.readString() !!,
                parcel.readString() !!,
                parcel.readString() !!,
                AlbumType.valueOf(parcel.readString() !!)
            )
        }
        override fun newArray(size :Int) =
            arrayOfNulls<AlbumList>(size)
    }
}
