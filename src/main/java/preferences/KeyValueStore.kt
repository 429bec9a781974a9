/*
 * Maps typed decode and encode calls onto one SharedPreferences file. Each decode returns the
 * caller's default when the key is absent; a Double is stored as its raw long bits, and
 * decodeDouble checks contains first so that a missing key gives the default instead of 0.0. A
 * Parcelable is stored as Base64 text of its Parcel bytes. Every encode uses apply, so the value
 * changes in memory at once and the disk write follows in the background.
 */
package preferences

import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

/**
 * Key-value storage of PrefsBase, kept in a SharedPreferences file. It offers the MMKV-style
 * decode/encode calls the store uses; MMKV itself is not used because its native library is not
 * available everywhere the app runs (Robolectric hosts).
 */
class KeyValueStore(private val prefs: SharedPreferences) {

    fun decodeString(key: String, default: String): String = prefs.getString(key, default) ?: default

    fun decodeBool(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun decodeInt(key: String, default: Int): Int = prefs.getInt(key, default)

    fun decodeLong(key: String, default: Long): Long = prefs.getLong(key, default)

    fun decodeFloat(key: String, default: Float): Float = prefs.getFloat(key, default)

    /** Doubles are kept as their raw long bits. */
    fun decodeDouble(key: String, default: Double): Double =
        if (prefs.contains(key)) java.lang.Double.longBitsToDouble(prefs.getLong(key, 0)) else default

    /**
     * An absent key gives the default; a stored set is copied, so callers never hold the set the
     * preferences returned.
     */
    fun decodeStringSet(key: String, default: Set<String>): Set<String> =
        prefs.getStringSet(key, null)?.toSet() ?: default

    /** Null when the key is absent or the stored bytes do not read back as a cls. */
    fun <T : Parcelable> decodeParcelable(cls: Class<T>, key: String): T? {
        val text = prefs.getString(key, null) ?: return null
        val parcel = Parcel.obtain()
        return try {
            // NO_WRAP matches encode, which writes the Base64 without line breaks; malformed text
            // throws IllegalArgumentException, which the catch below turns into null.
            val bytes = Base64.decode(text, Base64.NO_WRAP)
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the position at the end, so it is rewound before the creator
            // reads.
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = cls.getField("CREATOR").get(null) as Parcelable.Creator<T>
            creator.createFromParcel(parcel)
        } catch (e: RuntimeException) {
            null
        } finally {
            // This runs on both the success and the failure path, so the obtained Parcel always
            // goes back to the pool.
            parcel.recycle()
        }
    }

    fun encode(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun encode(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun encode(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun encode(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()

    /**
     * 1.5 is stored as the long with the same bit pattern, so only decodeDouble reads it back as
     * 1.5; decodeLong on that key would return the bits as a number.
     */
    fun encode(key: String, value: Double) =
        prefs.edit().putLong(key, java.lang.Double.doubleToRawLongBits(value)).apply()

    fun encode(key: String, value: Set<String>) = prefs.edit().putStringSet(key, value.toSet()).apply()

    fun encode(key: String, value: Parcelable) {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            prefs.edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).apply()
        } finally {
            parcel.recycle()
        }
    }
}
