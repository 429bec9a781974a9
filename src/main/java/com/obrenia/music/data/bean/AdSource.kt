/*
 * Holds one ad placement's settings and flattens them into an Android Parcel so they can pass
 * between components. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. Nullable Int and Boolean fields are written as a presence flag, followed by the value
 * only when it is present. Nullable strings are written directly with writeString, with no flag.
 */
package com.obrenia.music.data.bean

import android.os.Parcel
import android.os.Parcelable

data class AdSource(
    var adId: String,
    val adScale: Int,

    val advFormat: String,

    val max_limit: Int?,

    val interval_number: Int?,

    val first_display: Int?,
    val preload_number: Int?,

    val coldopen_preload_switch: Boolean?,
    val jzqj: String?,

    val cls_bt: Int?,
    val hotopen_interval_time: Int?,

    val dsp_rank: String?,
    val pre_fun: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<AdSource> = object : Parcelable.Creator<AdSource> {
            override fun createFromParcel(parcel :Parcel): AdSource {
                // Each flagged field costs one readInt for the flag, and a second readInt for the
                // value only when the flag is nonzero. adId and advFormat are forced non-null with
                // !!, so a parcel holding null there throws.
                return AdSource(
                    parcel.readString() !!,
                    parcel.readInt(),
                    parcel.readString() !!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an empty array of the given size for the framework to fill.
            override fun newArray(size :Int): Array<AdSource?> {
                return arrayOfNulls(size)
            }
        }

    }
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(adId)
        out.writeInt(adScale)
        out.writeString(advFormat)

        // nullable values are written as a presence flag followed by the value
        if (max_limit != null) {
            out.writeInt(1)
            out.writeInt(max_limit)
        } else {
            out.writeInt(0)
        }

        if (interval_number != null) {
            out.writeInt(1)
            out.writeInt(interval_number)
        } else {
            out.writeInt(0)
        }

        if (first_display != null) {
            out.writeInt(1)
            out.writeInt(first_display)
        } else {
            out.writeInt(0)
        }

        if (preload_number != null) {
            out.writeInt(1)
            out.writeInt(preload_number)
        } else {
            out.writeInt(0)
        }

        // The Boolean is stored as a second int, 1 for true and 0 for false. For example, false
        // becomes the pair 1, 0 and null becomes a single 0.
        if (coldopen_preload_switch != null) {
            out.writeInt(1)
            out.writeInt(if (coldopen_preload_switch) 1 else 0)
        } else {
            out.writeInt(0)
        }
        // jzqj is nullable but has no presence flag; readString reads it back from the same slot.
        out.writeString(jzqj)

        if (cls_bt != null) {
            out.writeInt(1)
            out.writeInt(cls_bt)
        } else {
            out.writeInt(0)
        }

        if (hotopen_interval_time != null) {
            out.writeInt(1)
            out.writeInt(hotopen_interval_time)
        } else {
            out.writeInt(0)
        }

        out.writeString(dsp_rank)
        out.writeString(pre_fun)
    }
}
