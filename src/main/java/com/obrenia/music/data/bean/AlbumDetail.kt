/*
 * Identifies an album by its id and AlbumType, and parcels both of them as strings.
 */
package com.obrenia.music.data.bean

import android.os.Parcel
import android.os.Parcelable

data class AlbumDetail(
    val id: String = "",
    val type: AlbumType = AlbumType.custom,
) : Parcelable {

    override fun writeToParcel(out :Parcel, flags :Int) {
        out.writeString(id)
        // The enum is stored by name and rebuilt with valueOf, so renaming an AlbumType constant
        // makes any old name throw IllegalArgumentException when read.
        out.writeString(type.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AlbumDetail> {
        override fun createFromParcel(parcel :Parcel) = AlbumDetail(
            parcel.readString() !!,
            AlbumType.valueOf(parcel.readString() !!)
        )
        override fun newArray(size :Int) =
            arrayOfNulls<AlbumDetail>(size)
    }
}
