/*
 * Room calls these static converters to turn the songs column into a SongEntity list and back
 * through one shared Gson. The TypeToken type makes Gson build SongEntity items rather than
 * generic maps.
 */
package converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obrenia.music.data.bean.SongEntity

/**
 * Stores a song list as JSON text in the songs column of custom_album, like_album and
 * deleted_list.
 */
class SongListConverter {
    companion object {
        private val gson = Gson()
        private val listType = object : TypeToken<List<SongEntity>>() {}.type

        /** A NULL or empty column reads as an empty list. */
        @TypeConverter
        @JvmStatic
        fun toSongList(json: String?): List<SongEntity> {
            if (json.isNullOrEmpty()) {
                return emptyList()
            }
            return gson.fromJson<List<SongEntity>>(json, listType) ?: emptyList()
        }

        @TypeConverter
        @JvmStatic
        fun fromSongList(songs: List<SongEntity>?): String {
            // A null list is written as [], so this converter never writes NULL; selected is
            // transient and is left out.
            return gson.toJson(songs.orEmpty(), listType)
        }
    }
}
