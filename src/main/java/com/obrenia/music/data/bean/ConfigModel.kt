package com.obrenia.music.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * App configuration values, each with a default.
 */
data class ConfigModel(

    // List of ad configurations.
    val adConfigs: List<AdConfig> = emptyList(),
    val allset_time: Int = 60,
    val open_time: Int = 10,
    val offline1_day: Int = 0,
    val offline2_day: Int = 5,
    val offline3_day: Int = 15,
    val offline_close: Int = 3,
    val offline_songs: Int = 3,
    val oldreward_countdown_switch: Boolean = true,
    val oldreward_countdown_time: Int = 10,
    val Notification_off: Int = 1,
    val push_notopenedhour: Int = 72,
    val youtube_count_error: Int = 5,
    val feedback_time: Int = 3,
    // A-B 測試名稱
    val test_name: String? = null,
    // A-B 測試組別
    val test_group: String? = null,
    val xyh_24hcode: String? = null,
    val xyh_24hrange: String? = null,
    val xyh_todaycode: String? = null,
    val xyh_todayrange: String? = null,
    val xyh_24hdjhrange: String? = null,
    val xyh_24hdjcode: String? = null,
    val xyh_todaydjhrange: String? = null,
    val xyh_todaydjcode: String? = null,
    val ad_thank_count: Int? = null,

    ) : Parcelable {

    // Companion object required for the CREATOR
    companion object {
        // The CREATOR field used to recreate instances from a Parcel.
        // The field must be of type Parcelable.Creator<ConfigModel> or its subclasses.
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigModel> = object : Parcelable.Creator<ConfigModel> {
            // Create a new instance of the Parcelable class, instantiating it
            // from the given Parcel whose data had previously been written by writeToParcel().
            override fun createFromParcel(parcel: Parcel): ConfigModel {
                // List of AdConfig requires manual reading of size and then items
                val adConfigs = mutableListOf<AdConfig>().apply {
                    // Read the size of the list first
                    val size = parcel.readInt()
                    // A zero or negative size reads no items and leaves the list empty.
                    for (i in 0 until size) {
                        // Read each item from the parcel using its Creator
                        add(
                            AdConfig.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                }
                // Fields must be read in exactly the order writeToParcel writes them. Adding,
                // removing or reordering a field on only one side shifts every later read onto the
                // wrong bytes.
                val allset_time = parcel.readInt()
                val open_time = parcel.readInt()
                val offline1_day = parcel.readInt()
                val offline2_day = parcel.readInt()
                val offline3_day = parcel.readInt()
                val offline_close = parcel.readInt()
                val offline_songs = parcel.readInt()
                // Any nonzero value reads as true, and the writer only ever writes 1 or 0.
                val oldreward_countdown_switch = parcel.readInt() != 0 // Read as Int for Boolean
                val oldreward_countdown_time = parcel.readInt()
                val Notification_off = parcel.readInt()
                val push_notopenedhour = parcel.readInt()
                val youtube_count_error = parcel.readInt()
                val feedback_time = parcel.readInt()
                // Parcel.readString returns null for a string written as null, so nullable strings
                // need no separate presence flag.
                val test_name = parcel.readString()
                val test_group = parcel.readString()
                val xyh_24hcode = parcel.readString()
                val xyh_24hrange = parcel.readString()
                val xyh_todaycode = parcel.readString()
                val xyh_todayrange = parcel.readString()
                val xyh_24hdjhrange = parcel.readString()
                val xyh_24hdjcode = parcel.readString()
                val xyh_todaydjhrange = parcel.readString()
                val xyh_todaydjcode = parcel.readString()
                // The condition reads the presence flag first, and the value is read only when the
                // flag is nonzero. This mirrors the writer, which writes the value only when it is
                // non-null.
                val ad_thank_count = if (parcel.readInt() == 0) null else parcel.readInt() // Read nullable Int

                // Create a new instance of ConfigModel.
                return ConfigModel(
                    adConfigs,
                    allset_time,
                    open_time,
                    offline1_day,
                    offline2_day,
                    offline3_day,
                    offline_close,
                    offline_songs,
                    oldreward_countdown_switch, // Pass Boolean
                    oldreward_countdown_time,
                    Notification_off,
                    push_notopenedhour,
                    youtube_count_error,
                    feedback_time,
                    test_name,
                    test_group,
                    xyh_24hcode,
                    xyh_24hrange,
                    xyh_todaycode,
                    xyh_todayrange,
                    xyh_24hdjhrange,
                    xyh_24hdjcode,
                    xyh_todaydjhrange,
                    xyh_todaydjcode,
                    ad_thank_count,

                    )
            }

            // Create a new array of the Parcelable class.
            override fun newArray(size: Int): Array<ConfigModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Describe the kinds of special objects contained in this Parcelable instance’s marshaled representation.
    // For most Parcelable implementations, this method should return 0.
    override fun describeContents(): Int {
        return 0
    }

    // Flatten this object in to a Parcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // List of AdConfig requires manual writing of size and then items
        out.writeInt(adConfigs.size)
        // Each AdConfig is written with no class header after the size prefix, so the reader
        // relies on AdConfig.CREATOR to consume exactly these bytes.
        adConfigs.forEach { it.writeToParcel(out, flags) } // Write each item to the parcel

        // The order of these writes is the wire format that createFromParcel reads back.
        out.writeInt(allset_time)
        out.writeInt(open_time)
        out.writeInt(offline1_day)
        out.writeInt(offline2_day)
        out.writeInt(offline3_day)
        out.writeInt(offline_close)
        out.writeInt(offline_songs)
        // Boolean needs to be converted to Int for Parcel
        out.writeInt(if (oldreward_countdown_switch) 1 else 0)
        out.writeInt(oldreward_countdown_time)
        out.writeInt(Notification_off)
        out.writeInt(push_notopenedhour)
        out.writeInt(youtube_count_error)
        out.writeInt(feedback_time)
        out.writeString(test_name)
        out.writeString(test_group)
        out.writeString(xyh_24hcode)
        out.writeString(xyh_24hrange)
        out.writeString(xyh_todaycode)
        out.writeString(xyh_todayrange)
        out.writeString(xyh_24hdjhrange)
        out.writeString(xyh_24hdjcode)
        out.writeString(xyh_todaydjhrange)
        out.writeString(xyh_todaydjcode)
        // Nullable fields require a boolean flag to indicate null or not
        out.writeInt(if (ad_thank_count == null) 0 else 1)
        // When the count is null, only the 0 flag is written, so the reader must not read a second
        // Int in that case.
        ad_thank_count?.let { out.writeInt(it) }
    }
}
