/*
 * Handles a tap on the album detail screen's add-to-playlist control. It launches the activity's
 * AlbumAddPlaylistCoroutine on the IO dispatcher, then logs analytics. Each event goes to Firebase
 * Analytics with the device id attached, and is copied to Adjust when EventCodes holds a token for
 * its name.
 */
package app.ui.callbacks

import android.os.Bundle
import android.util.Log
import android.view.View
import app.config.ConfigManager
import tasks.CoroutineLauncher
import app.media.ext.EventCodes
import app.session.ClickTracker
import app.session.ErrorLogger
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.ui.activity.AlbumDetailActivity
import kotlinx.coroutines.Dispatchers

class AlbumAddClickListener(private val view: View, private val activity: AlbumDetailActivity) : View.OnClickListener {

    override fun onClick(it: View) {
        val now = System.currentTimeMillis(); val tag = view.getTag() as? Long ?: 0L
        // Taps within 800 ms of the Long stored in the view's tag are dropped; a missing or
        // non-Long tag reads as 0.
        if (now - tag > 800L) {
            ClickTracker.track(now, view, it, "it")
            val c = activity; CoroutineLauncher.launch(c, Dispatchers.IO) { c.AlbumAddPlaylistCoroutine() }
            // The layout checks are independent, so each one that matches logs its own event;
            // "playlist_IM" is logged on every accepted tap.
            if (activity.isChart()) logEvent("charts_button_CK", "button", "add playlist")
            if (activity.squareLazy.value as Boolean) logEvent("zalbums_button_CK", "button", "add playlist")
            if (activity.isRectangle()) logEvent("calbums_button_CK", "button", "add playlist")
            logEvent("playlist_IM", "type", "album")
        }
    }

    private fun logEvent(name: String, key: String, value: String) {
        try {
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            bundle.putString(key, value)
            FirebaseAnalytics.getInstance(AppState.application).logEvent(name, bundle)
            // Mirrors the event to Adjust when a token is configured for it
            val tracked = EventCodes.eventCodes[name]?.let { token ->
                val event = AdjustEvent(token)
                // Each bundle entry becomes an Adjust callback parameter, for example "device" and
                // "type"="album".
                for (paramKey in bundle.keySet()) {
                    event.addCallbackParameter(paramKey, bundle.get(paramKey).toString())
                }
                Adjust.trackEvent(event)
            }
            // let yields the Unit returned by trackEvent, so tracked is null only when no token
            // exists; Firebase then gets an "adjust_null" event naming the unmapped event.
            if (tracked == null) {
                val instance = FirebaseAnalytics.getInstance(AppState.application)
                val missing = Bundle()
                missing.putString("name", name)
                instance.logEvent("adjust_null", missing)
            }
            Log.i("logEvent", name + "   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
        }
    }
}
