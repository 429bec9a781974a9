package app.config

import com.google.gson.Gson

/**
 * The app's shared Gson instance for config, song lists and stored JSON preferences.
 */
object JsonParser {
    @JvmStatic
    val gson: Gson = Gson()
}
