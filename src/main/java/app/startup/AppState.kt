package app.startup

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import app.player2.AudioPlayer
import app.player2.AudioPlayerImpl
import com.obrenia.music.ad.AdHostContext

object AppState {

    @JvmStatic
    val stats: AudioPlayer by lazy {
        AudioPlayerImpl()
    }
    val sp: SharedPreferences by lazy {
        application.getSharedPreferences(
            "preferences",
            Context.MODE_PRIVATE
        )
    }
    @JvmStatic
    val connectivity: ConnectivityManager by lazy {
        ContextCompat.getSystemService(
            application,
            ConnectivityManager::class.java
        )!!
    }

    @JvmStatic
    lateinit var application: Application
    var dataStore: AdHostContext? = null
    var initialized = false
    var inBackground: Boolean = true
    var enabled: Boolean = true
    var organicUser: Boolean = false

    // Referrer-based organic flag; always false once "organic_switched" is set.
    @JvmStatic
    fun isOrganicUser(): Boolean = !sp.getBoolean("organic_switched", false) && organicUser
    var userType: String = ""
    var timeoutSeconds = 15

}
