/*
 * Carries an ad configuration entry (a close switch, an adv string and a list of AdSource items)
 * and makes it Parcelable. writeToParcel and CREATOR must use the same field order: the switch as
 * an int, then the string, then the list size followed by each source.
 */
package com.obrenia.music.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 广告配置项
 */
data class AdConfig(
    val closeSwitch: Boolean,
    val adv: String,
    val inAdvArrays: List<AdSource>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdConfig> = object : Parcelable.Creator<AdConfig> {
            override fun createFromParcel(parcel: Parcel) = AdConfig(
                closeSwitch = parcel.readInt() != 0,
                adv = parcel.readString()!!,
                inAdvArrays = mutableListOf<AdSource>().apply {
                    // The count read first says how many AdSource records follow; a count of 0
                    // yields an empty list.
                    repeat(parcel.readInt()) { add(AdSource.CREATOR.createFromParcel(parcel)) }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<AdConfig>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (closeSwitch) 1 else 0)
        parcel.writeString(adv)
        parcel.writeInt(inAdvArrays.size)
        inAdvArrays.forEach { it.writeToParcel(parcel, flags) }
    }
}
