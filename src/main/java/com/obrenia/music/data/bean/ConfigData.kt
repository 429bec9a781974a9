package com.obrenia.music.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ConfigData(
    val respData: List<ConfigModel>
) : Parcelable {

    // Parcelable implementation

    // Describe the kinds of special objects contained in this Parcelable instance’s marshaled representation.
    // 0 means no special objects requiring this flag.
    override fun describeContents(): Int {
        return 0
    }

    // Flatten this object in to a Parcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write the size of the list first
        out.writeInt(respData.size)
        // Write each item in the list
        for (item in respData) {
            // Items are written with no type header, so the reader must rebuild each one with
            // ConfigModel.CREATOR, in the same order, right after the size.
            item.writeToParcel(out, flags) // Requires ConfigModel to be Parcelable
        }
    }

    // Parcelable CREATOR object
    companion object CREATOR : Parcelable.Creator<ConfigData> {

        // Create a new instance of the Parcelable class, instantiating it from the given Parcel whose data had previously been written by writeToParcel()
        override fun createFromParcel(parcel: Parcel): ConfigData {
            // Read data back in the same order it was written
            // Read the size of the respData list
            val respDataSize = parcel.readInt()
            // Read each ConfigModel from the parcel
            val respDataList = mutableListOf<ConfigModel>()
            // A zero or negative size reads no items and yields an empty list.
            for (i in 0 until respDataSize) {
                // Each ConfigModel read consumes exactly the bytes its writeToParcel wrote,
                // leaving the parcel positioned at the next item.
                respDataList.add(ConfigModel.CREATOR.createFromParcel(parcel)) // Requires ConfigModel to be Parcelable
            }
            return ConfigData(respDataList) // Pass the recreated list
        }

        // Create a new array of the Parcelable class.
        override fun newArray(size: Int): Array<ConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
