package app.startup

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import app.player2.AudioPlayer
import app.player2.AudioPlayerImpl
import n1.r_2

object AppState {

    val stats: AudioPlayer by lazy {
        AudioPlayerImpl()
    }
    val sp: SharedPreferences by lazy {
        application.getSharedPreferences(
            "preferences",
            Context.MODE_PRIVATE
        )
    }
    val connectivity: ConnectivityManager by lazy {
        ContextCompat.getSystemService(
            application,
            ConnectivityManager::class.java
        )!!
    }

    lateinit var application: Application
    var dataStore: r_2? = null
    var initialized = false
    var startupDone: Boolean = true
    var enabled: Boolean = true
    var organicUser: Boolean = false

    // Referrer-based organic flag; always false once "organic_switched" is set.
    val isOrganicUser: Boolean
        get() = !sp.getBoolean("organic_switched", false) && organicUser
    var userType: String = ""
    var timeoutMinutes = 15

}
