/*
 * Wraps one private SharedPreferences file, screen_state_prefs, with a typed get and put that
 * support only Int, Long, Boolean and String.
 */
package app.analytics

import android.content.Context

/**
 * The screen-unlock ad loop's own settings, kept in a SharedPreferences file. Reads take the
 * value's type from the default passed in.
 */
class PreferenceManager(context: Context) {

    private val prefs = context.getSharedPreferences("screen_state_prefs", Context.MODE_PRIVATE)

    /**
     * The default's runtime type picks the getter, so get(key, 0) reads an Int and get(key, 0L)
     * reads a Long. A null default throws, and reading a key stored as another type throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, default: T): T = when (default) {
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Boolean -> prefs.getBoolean(key, default)
        is String -> prefs.getString(key, default)
        else -> throw IllegalArgumentException("Unsupported type for $key")
    } as T

    fun put(key: String, value: Any) {
        // An unsupported type throws before the edit is applied, so nothing is written. Otherwise
        // apply() saves the value asynchronously.
        prefs.edit().apply {
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                else -> throw IllegalArgumentException("Unsupported type for $key")
            }
        }.apply()
    }
}
