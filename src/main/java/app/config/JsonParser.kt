package app.config

import com.google.gson.Gson

/** The app's one Gson, for the cached feeds (discover2, chart songs) and the download requests. */
object JsonParser {
    @JvmField
    val gson: Gson = Gson()

    fun getGson(): Gson = gson

    fun getInstance(): Gson = gson
}
