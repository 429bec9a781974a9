/*
 * One Gson is built once and reached both as JsonParser.gson from Java and as a top-level
 * property.
 */
package app.config

import com.google.gson.Gson

/**
 * The app's shared Gson instance for config, song lists and stored JSON preferences.
 */
object JsonParser {
    @JvmStatic
    val gson: Gson = Gson()
}

/** The same shared Gson, for the callers that import it as app.config.gson. */
val gson: Gson get() = JsonParser.gson
