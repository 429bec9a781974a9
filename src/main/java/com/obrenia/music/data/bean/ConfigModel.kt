/*
 * ConfigModel carries tunable app settings, each with a constructor default, plus a list of
 * AdConfig entries, and implements Parcelable by hand. writeToParcel and createFromParcel must
 * stay in step. The list goes first as a count followed by each AdConfig record. Then come the
 * ints, the Boolean as 1 or 0, and the nullable strings. Last is ad_thank_count behind a 0/1
 * presence flag. ConfigData nests these records behind a count and reads them back through
 * ConfigModel.CREATOR. localConfig picks one of two bundled JSON strings by
 * AppState.isOrganicUser(), parses it into ConfigData with JsonParser.gson and returns the first
 * respData entry.
 */
package com.obrenia.music.data.bean

import android.os.Parcel
import android.os.Parcelable
import app.startup.AppState
import app.config.JsonParser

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
                    // The count read just above decides how many AdConfig records follow. A count
                    // of 0 or less gives an empty range, so the loop runs zero times and adConfigs
                    // stays empty. The scalar reads after the loop only line up if each
                    // AdConfig.CREATOR call consumes exactly what AdConfig.writeToParcel wrote for
                    // that entry.
                    for (i in 0 until size) {
                        // Read each item from the parcel using its Creator
                        add(
                            AdConfig.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                }
                // Reads are positional, with no keys. Each value is taken in exactly the order
                // writeToParcel wrote it, so inserting, removing or reordering a field on only one
                // side shifts every later value into the wrong variable. For example, a source
                // with the defaults writes 60 then 10. If this read and the next were swapped here
                // alone, the result would have open_time 60 and allset_time 10.
                val allset_time = parcel.readInt()
                // open_time defaults to 10, which the full bundled JSON keeps while the organic
                // one raises it to 15; the parcel carries whatever the live object holds.
                val open_time = parcel.readInt()
                // The three offline day values travel as plain ints with no range check. Whatever
                // was written, negatives included, goes straight to the constructor.
                val offline1_day = parcel.readInt()
                val offline2_day = parcel.readInt()
                // In both bundled JSON variants offline2_day and offline3_day are 5 and 15, the
                // same as their constructor defaults.
                val offline3_day = parcel.readInt()
                val offline_close = parcel.readInt()
                // offline_songs defaults to 3, but the bundled JSON variants set 20 and 10, so a
                // parceled model from localConfig carries those larger values.
                val offline_songs = parcel.readInt()
                // Any non-zero int maps to true. writeToParcel only ever writes 1 or 0 for this
                // field, so the value survives the round trip unchanged.
                val oldreward_countdown_switch = parcel.readInt() != 0 // Read as Int for Boolean
                val oldreward_countdown_time = parcel.readInt()
                // Notification_off stays an int both in the model and on the wire; it is not
                // converted the way the Boolean above is.
                val Notification_off = parcel.readInt()
                val push_notopenedhour = parcel.readInt()
                val youtube_count_error = parcel.readInt()
                // feedback_time is the last int before the string block. The string reads below
                // depend on exactly thirteen ints having been consumed after the AdConfig list,
                // counting the Boolean.
                val feedback_time = parcel.readInt()
                // readString returns null when null was written. That lets test_name, test_group
                // and the xyh strings keep their nullability without a separate flag, unlike
                // ad_thank_count.
                val test_name = parcel.readString()
                val test_group = parcel.readString()
                // The eight xyh strings are carried as opaque text; nothing in this class splits,
                // parses or checks their contents.
                val xyh_24hcode = parcel.readString()
                val xyh_24hrange = parcel.readString()
                val xyh_todaycode = parcel.readString()
                val xyh_todayrange = parcel.readString()
                // For the dj pairs the range is read before the code, the reverse of the 24h and
                // today pairs above; writeToParcel uses the same order, so the names still land in
                // matching slots.
                val xyh_24hdjhrange = parcel.readString()
                val xyh_24hdjcode = parcel.readString()
                val xyh_todaydjhrange = parcel.readString()
                val xyh_todaydjcode = parcel.readString()
                // The first readInt is the presence flag. The second read happens only when the
                // flag is non-zero, because the else branch is evaluated only then. A null
                // ad_thank_count therefore consumes one int, while a value of 3 consumes two (1,
                // then 3), matching writeToParcel. Because this block is last, a mismatch here
                // cannot corrupt the fields before it.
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
                // Gives an array of the requested length with every slot null; a size of 0 gives
                // an empty array.
                return arrayOfNulls(size)
            }
        }
    }

    // Describe the kinds of special objects contained in this Parcelable instance’s marshaled representation.
    // For most Parcelable implementations, this method should return 0.
    override fun describeContents(): Int {
        // Nothing written by writeToParcel is a file descriptor, so no content bits are reported.
        return 0
    }

    // Flatten this object in to a Parcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // List of AdConfig requires manual writing of size and then items
        out.writeInt(adConfigs.size)
        // The count above lets createFromParcel know how many AdConfig records to read, and each
        // AdConfig writes its own record with the same flags. For the twelve entries in the full
        // bundled JSON, the parcel gets 12 followed by twelve AdConfig records.
        adConfigs.forEach { it.writeToParcel(out, flags) } // Write each item to the parcel

        // Scalar fields follow in declaration order and must match the read sequence in
        // createFromParcel one for one. There are thirteen ints in all, counting the Boolean
        // written as 1 or 0.
        out.writeInt(allset_time)
        out.writeInt(open_time)
        out.writeInt(offline1_day)
        out.writeInt(offline2_day)
        // The three offline day ints are written back to back with no separator, so their relative
        // order is the only thing tying each value to its field.
        out.writeInt(offline3_day)
        out.writeInt(offline_close)
        out.writeInt(offline_songs)
        // Boolean needs to be converted to Int for Parcel
        out.writeInt(if (oldreward_countdown_switch) 1 else 0)
        // oldreward_countdown_time is written right after its switch. The full bundled JSON sets
        // it to 5 and the organic one to 10, while the constructor default is 10.
        out.writeInt(oldreward_countdown_time)
        out.writeInt(Notification_off)
        // push_notopenedhour defaults to 72, and the full bundled JSON also uses 72; the organic
        // JSON has no such key.
        out.writeInt(push_notopenedhour)
        out.writeInt(youtube_count_error)
        // This is the thirteenth and last int; anything added between here and the strings must
        // also be read between feedback_time and test_name.
        out.writeInt(feedback_time)
        // Ten strings are written from here, in the same order they are read back. writeString
        // also records null, so unlike ad_thank_count they need no extra flag.
        out.writeString(test_name)
        out.writeString(test_group)
        out.writeString(xyh_24hcode)
        out.writeString(xyh_24hrange)
        out.writeString(xyh_todaycode)
        out.writeString(xyh_todayrange)
        // As on the read side, the dj pairs put the range before the code; keep both sides in this
        // order when touching either.
        out.writeString(xyh_24hdjhrange)
        out.writeString(xyh_24hdjcode)
        out.writeString(xyh_todaydjhrange)
        // This is the last string. The nullable int block below must follow it so that the
        // reader's flag read lines up.
        out.writeString(xyh_todaydjcode)
        // Nullable fields require a boolean flag to indicate null or not
        out.writeInt(if (ad_thank_count == null) 0 else 1)
        // The value is written only when present, so a null record ends one int earlier. For
        // example, ad_thank_count 3 ends the record with 1, 3, while null ends it with a single 0.
        ad_thank_count?.let { out.writeInt(it) }
    }
}


/**
 * Full bundled fallback, parsed by localConfig for non-organic users; trimIndent strips the common
 * leading indentation first. respData holds a single entry, which localConfig takes with first();
 * an empty respData would make first() throw NoSuchElementException. adConfigs lists twelve
 * entries keyed by adv, each with closeSwitch and one to four inAdvArrays placements. Several
 * top-level values differ from the constructor defaults, for example offline_close 15 instead of 3
 * and feedback_time 1 instead of 3. The top-level hotopen_interval_time key has no matching
 * ConfigModel property.
 */
private val local = """
    {
      "respMessage": "success",
      "returnCode": 200,
      "respData": [
        {
         "offline_close": 15,
          "offline1_day": 0,
          "push_notopenedhour": 72,
          "adConfigs": [
            {
              "adv": "start",
              "closeSwitch": true,
              "inAdvArrays": [
                {
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "adScale": 10,
                  "preload_number": 0,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "int",
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72"
                },
                {
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "adScale": 9,
                  "preload_number": 0,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "fnav",
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2"
                }
              ]
            },
            {
              "adv": "htstart",
              "closeSwitch": true,
              "inAdvArrays": [
                {
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "adScale": 10,
                  "preload_number": 20,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "21,999999",
                  "advFormat": "int",
                  "hotopen_interval_time": 30,
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72"
                },
                {
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "adScale": 8,
                  "preload_number": 50,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,21",
                  "advFormat": "int",
                  "hotopen_interval_time": 60,
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72"
                },
                {
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "adScale": 9,
                  "preload_number": 20,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "21,999999",
                  "advFormat": "fnav",
                  "hotopen_interval_time": 30,
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2"
                },
                {
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "adScale": 6,
                  "preload_number": 50,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,21",
                  "advFormat": "fnav",
                  "hotopen_interval_time": 60,
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2"
                }
              ]
            },
            {
              "adv": "guidecp",
              "closeSwitch": true,
              "inAdvArrays": [
                {
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "adScale": 10,
                  "preload_number": 0,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "int",
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72",
                  "first_display": 1
                },
                {
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "adScale": 9,
                  "preload_number": 0,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "fnav",
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2",
                  "first_display": 1
                }
              ]
            },
            {
              "adv": "oneint",
              "closeSwitch": true,
              "inAdvArrays": [
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "interval_number": 5,
                  "adScale": 10,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "int",
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72",
                  "first_display": 1
                },
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "interval_number": 5,
                  "adScale": 9,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "fnav",
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2",
                  "first_display": 1
                }
              ]
            },
            {
              "adv": "twoint",
              "closeSwitch": true,
              "inAdvArrays": [
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "interval_number": 5,
                  "adScale": 10,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "int",
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72",
                  "first_display": 1
                },
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "interval_number": 5,
                  "adScale": 9,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "fnav",
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2",
                  "first_display": 1
                }
              ]
            },
            {
              "adv": "backint",
              "closeSwitch": false,
              "inAdvArrays": [
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "interval_number": 7,
                  "adScale": 10,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "int",
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72",
                  "first_display": 1
                },
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "interval_number": 7,
                  "adScale": 9,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "fnav",
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2",
                  "first_display": 1
                }
              ]
            },
            {
              "adv": "switchint",
              "closeSwitch": true,
              "inAdvArrays": [
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "interval_number": 7,
                  "adScale": 10,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "int",
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72",
                  "first_display": 3
                },
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "interval_number": 7,
                  "adScale": 9,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "fnav",
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2",
                  "first_display": 3
                }
              ]
            },
            {
              "adv": "getsongint",
              "closeSwitch": true,
              "inAdvArrays": [
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "interval_number": 3,
                  "adScale": 10,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "int",
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72",
                  "first_display": 1
                },
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "interval_number": 3,
                  "adScale": 9,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "fnav",
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2",
                  "first_display": 1
                }
              ]
            },
            {
              "adv": "closeint",
              "closeSwitch": false,
              "inAdvArrays": [
                {
                  "max_limit": 111,
                  "adId": "asd",
                  "closeSize": 0,
                  "interval_number": 5,
                  "adScale": 10,
                  "preload_number": -1,
                  "jzqj": "0,999999",
                  "advFormat": "int",
                  "first_display": 3
                }
              ]
            },
            {
              "adv": "dareward",
              "closeSwitch": false,
              "inAdvArrays": [
                {
                  "adId": "asd",
                  "closeSize": 0,
                  "adScale": 2,
                  "preload_number": -1,
                  "jzqj": "0,999999",
                  "advFormat": "reward"
                }
              ]
            },
            {
              "adv": "oldreward",
              "closeSwitch": false,
              "inAdvArrays": [
                {
                  "adId": "asd",
                  "closeSize": 0,
                  "adScale": 2,
                  "preload_number": -1,
                  "jzqj": "0,999999",
                  "advFormat": "reward"
                }
              ]
            },
            {
              "adv": "homenav",
              "closeSwitch": false,
              "inAdvArrays": [
                {
                  "adId": "asd",
                  "closeSize": 0,
                  "adScale": 1,
                  "jzqj": "0,999999",
                  "advFormat": "nav"
                }
              ]
            }
          ],
          "xyh_todaydjhrange": "0.003,1,0-0.005,1,0-0.008,1,0-0.01,1,0-0.02,1,0-0.03,1,0-0.04,1,0-0.05,1,0-0.06,1,0-0.08,1,0-0.1,1,0-0.15,1,0-0.2,1,0-0.3,1,0-0.5,1,0-0.6,1,0-0.7,1,0-0.75,1,0",
          "allset_time": 60,
          "open_time": 10,
          "oldreward_countdown_switch": true,
          "oldreward_countdown_time": 5,
          "xyh_24hrange": "0.01,1,0-0.02,1,0-0.03,1,0-0.04,1,0-0.05,1,0-0.06,1,0-0.08,1,0-0.1,1,0-0.15,1,0-0.2,1,0-0.3,1,0-0.5,1,0-0.6,1,0-0.7,1,0-0.75,1,0-0.8,1,0-1,1,0-2,1,0",
          "xyh_todaycode": "39kzw3-lu9hro-7458fs-af61kn-hllzzq-fno4tt-cup29b-982mrg-33jddw-n3ptwu-ds1cxg-myxibb-kklo5e-7zn7u6-j22zfo-icgszj-7b45rd-1phq68",
          "feedback_time": 1,
          "xyh_todayrange": "0.01,1,0-0.02,1,0-0.03,1,0-0.04,1,0-0.05,1,0-0.06,1,0-0.08,1,0-0.1,1,0-0.15,1,0-0.2,1,0-0.3,1,0-0.5,1,0-0.6,1,0-0.7,1,0-0.75,1,0-0.8,1,0-1,1,0-2,1,0",
          "ad_thank_count": 3,
          "offline2_day": 5,
          "offline_songs": 20,
          "xyh_24hdjhrange": "0.003,1,0-0.005,1,0-0.008,1,0-0.01,1,0-0.02,1,0-0.03,1,0-0.04,1,0-0.05,1,0-0.06,1,0-0.08,1,0-0.1,1,0-0.15,1,0-0.2,1,0-0.3,1,0-0.5,1,0-0.6,1,0-0.7,1,0-0.75,1,0",
          "offline3_day": 15,
          "youtube_count_error": 5,
          "xyh_todaydjcode": "19rphg-2fzny4-p3o56m-ueph7q-wmaisc-u7k30z-4wlyah-it6xfl-clv0or-fmnflz-w54yh8-8l7obl-d5f620-3xz30g-tbr5nh-911k1r-uurclz-89yg6p",
          "Notification_off": 1,
          "test_group": "",
          "xyh_24hdjcode": "j1rpsm-6okpz6-ihsoap-f5j7i4-2sk3fw-czu6p3-wie6kj-1tyvzz-h517iz-f0eil0-bx3hd6-3lj0cg-j3pkgl-vbbock-dredwg-n5mhih-xi6j64-rvr30k",
          "xyh_24hcode": "j89spl-1oujfm-d162mo-jqjexu-dakwh8-kuud14-xt6pwn-jym545-w0t58g-9f6xf7-nfguqk-rh8qh6-t26baa-h9lso7-llf4bs-pxh6ey-kbspf3-tk4u6n",
          "hotopen_interval_time": 30,
          "test_name": ""
        }
      ]
    }  
""".trimIndent()

/**
 * Reduced fallback used when AppState.isOrganicUser() is true. Its adConfigs holds only the start
 * and htstart entries, each with one placement whose advFormat is open and preload_number is -1.
 * It also leaves out many keys present in the full variant, such as push_notopenedhour,
 * Notification_off, test_name, test_group and all xyh keys except xyh_24hcode and xyh_24hrange.
 * Compared with the full variant it sets offline_close 20, open_time 15, ad_thank_count 100 and
 * oldreward_countdown_switch false. As with the full string, localConfig reads only its first
 * respData entry.
 */
private val local_organic = """
    {
      "respMessage": "success",
      "returnCode": 200,
      "respData": [{
        "offline_close": 20,
        "offline1_day": 0,
        "adConfigs": [
          {
        "adv": "start",
        "closeSwitch": true,
        "inAdvArrays": [
          {
            "adId": "ca-app-pub-0000000000000000/0000000003",
            "closeSize": 0,
            "adScale": 1,
            "preload_number": -1,
            "jzqj": "0,999999",
            "advFormat": "open"
          }
        ]
          },
          {
        "adv": "htstart",
        "closeSwitch": true,
        "inAdvArrays": [
          {
            "adId": "ca-app-pub-0000000000000000/0000000003",
            "closeSize": 0,
            "adScale": 1,
            "preload_number": -1,
            "jzqj": "0,999999",
            "advFormat": "open",
            "hotopen_interval_time": 60
          }
        ]
          }
        ],
        "offline3_day": 15,
        "allset_time": 60,
        "open_time": 15,
        "oldreward_countdown_switch": false,
        "oldreward_countdown_time": 10,
        "youtube_count_error": 5,
        "xyh_24hrange": "0.15-0.2-0.3",
        "feedback_time": 1,
        "ad_thank_count": 100,
        "xyh_24hcode": "aa-bb-cc",
        "offline2_day": 5,
        "offline_songs": 10,
        "hotopen_interval_time": 15
      }]
    }
""".trimIndent()

// Bundled fallback config; organic users get the reduced variant.
fun localConfig(): ConfigModel = JsonParser.gson.fromJson(if (AppState.isOrganicUser()) local_organic else local, ConfigData::class.java).respData.first()
