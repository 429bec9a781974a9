/*
 * Carries one song through three storage paths: Room maps the constructor properties to song_list
 * columns, Gson writes every non-transient field when song lists become JSON, and the Parcelable
 * methods copy every field, hq included, into a Parcel and back in one fixed order. selected is
 * skipped by both Room and Gson; source and hq are skipped by Room only, so Gson still writes
 * them.
 */
package com.obrenia.music.data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One song: a row of song_list (columns as in MusicDatabase_Impl), an item of the JSON song lists
 * stored in custom_album, like_album and deleted_list, and the payload of download requests.
 * offline songs play from mediaId (a content uri); the others from path.
 */
@Entity(
    tableName = "song_list",
    indices = [Index("title"), Index("artistName"), Index("albumName")]
)
/**
 * As a data class it compares and hashes by the constructor properties, so two copies that differ
 * only in selected or source are unequal, while hq never takes part in equality.
 */
data class SongEntity(
    var offline: Boolean = false,
    @PrimaryKey
    var mediaId: String = "",
    var title: String = "",
    var release: String = "",
    var artistId: String = "",
    var artistName: String = "",
    var albumId: String = "",
    var albumName: String = "",
    var thumbnail: String = "",
    var duration: Long = 0,
    var path: String = "",
    var newAdded: Boolean = false,
    /** List selection state of edit screens; not stored, not written to JSON. */
    @Ignore
    @Transient
    var selected: Boolean = false,
    /** Where the song was listed ("offline-<title>", "mylike-<title>", "<shelf>-<title>"); not stored. */
    @Ignore
    var source: String = "",
) : Parcelable {

    /** Downloaded in high quality; not stored, travels in the download request JSON. */
    @Ignore
    var hq: Boolean = false

    /**
     * Adding or moving a field means changing this method and createFromParcel at the same
     * position; otherwise every later value is read into the wrong field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads these back in the same order.
        out.writeInt(if (offline) 1 else 0)
        out.writeString(mediaId)
        out.writeString(title)
        out.writeString(release)
        out.writeString(artistId)
        out.writeString(artistName)
        out.writeString(albumId)
        out.writeString(albumName)
        out.writeString(thumbnail)
        out.writeLong(duration)
        out.writeString(path)
        out.writeInt(if (newAdded) 1 else 0)
        out.writeInt(if (selected) 1 else 0)
        out.writeString(source)
        out.writeInt(if (hq) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SongEntity> {
        override fun createFromParcel(parcel: Parcel): SongEntity {
            // Arguments follow the constructor's order by position; a null string read back
            // becomes "" through orEmpty, and any non-zero int reads as true.
            val song = SongEntity(
                parcel.readInt() != 0,
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readLong(),
                parcel.readString().orEmpty(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString().orEmpty(),
            )
            // hq is set after construction because it is a body property rather than a constructor
            // parameter, and it was written last.
            song.hq = parcel.readInt() != 0
            return song
        }

        override fun newArray(size: Int) = arrayOfNulls<SongEntity>(size)
    }
}
