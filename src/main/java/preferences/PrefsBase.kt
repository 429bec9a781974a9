/*
 * Holds the KeyValueStore that subclasses' properties reach through kv(); it is null until
 * initialize runs, and before then kv() throws IllegalStateException.
 */
package preferences

import android.content.Context

/**
 * Base of a preference store: its delegated properties read and write kv(), one key per property
 * name. initialize(context) must run before the first read.
 */
abstract class PrefsBase(private val fileName: String = "prefs_store") {

    private var store: KeyValueStore? = null

    /**
     * Calling this again replaces the store with a new one on the same file.
     */
    fun initialize(context: Context) {
        store = KeyValueStore(context.getSharedPreferences(fileName, Context.MODE_PRIVATE))
    }

    fun kv(): KeyValueStore = checkNotNull(store) { "initialize(context) has not run" }
}
