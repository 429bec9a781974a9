/*
 * Handles a tap on the save row of a song menu. It opens a SavePlaylistPopup for the song, then
 * logs two analytics events, "save_CK" and "save_song_CK". Each event goes to Firebase, and also
 * to Adjust when EventCodes has a token for it. The menu is not dismissed here. Instead, a
 * DismissCallback for the host goes to the popup.
 */
package app.popup

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import app.config.ConfigManager
import app.startup.AppState
import app.media.ext.EventCodes
import com.lxj.xpopup.core.PopupInfo

class SaveSongClickListener(view: LinearLayout, private val host: SongMenuHost) : View.OnClickListener {
    private val view: android.view.View
    override fun onClick(v: android.view.View) {
        val currentTime = System.currentTimeMillis()
        val stored = view.getTag()
        val lastClick = if (stored is Long) stored as Long? else null
        val prev = if (lastClick != null) lastClick else 0L
        // Ignore clicks that come within 800 ms of the previous one
        if (currentTime - prev <= 800) return
        view.setTag(currentTime)
        // The popup is shown with a fresh, default PopupInfo.
        val request = PopupInfo()
        // The popup receives DismissCallback(host), so it can close the host menu itself.
        val popup = SavePlaylistPopup(
            host.context,
            host.songEntity,
            DismissCallback(host)
        )
        popup.popupInfo = request
        popup.show()
        // The first event includes the song source along with the device id.
        try {
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            bundle.putString("source", host.songEntity.source)
            FirebaseAnalytics.getInstance(AppState.application).logEvent("save_CK", bundle)
            EventCodes.eventCodes["save_CK"]?.let { token ->
                val event = AdjustEvent(token)
                for (key in bundle.keySet()) {
                    // Each value is stored as a string, so the device id and source arrive as text
                    // callback parameters.
                    event.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(event)
            } ?: run {
                // No Adjust token for this event
                val instance = FirebaseAnalytics.getInstance(AppState.application)
                val nullBundle = Bundle()
                nullBundle.putString("name", "save_CK")
                instance.logEvent("adjust_null", nullBundle)
            }
            Log.i("logEvent", "save_CK   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            Log.e("AudioPlayer", "logEvent: " + e.message)
        }

        // The second event has its own try, so a failure in the first one does not stop it. It
        // carries only the device id.
        try {
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            FirebaseAnalytics.getInstance(AppState.application).logEvent("save_song_CK", bundle)
            EventCodes.eventCodes["save_song_CK"]?.let { token ->
                val event = AdjustEvent(token)
                for (key in bundle.keySet()) {
                    event.addCallbackParameter(key, bundle.get(key).toString())
                }
                Adjust.trackEvent(event)
            } ?: run {
                // No Adjust token for this event
                val instance = FirebaseAnalytics.getInstance(AppState.application)
                val nullBundle = Bundle()
                nullBundle.putString("name", "save_song_CK")
                instance.logEvent("adjust_null", nullBundle)
            }
            Log.i("logEvent", "save_song_CK   " + bundle.toString().replace("Bundle", ""))
        } catch (e: Exception) {
            Log.e("AudioPlayer", "logEvent: " + e.message)
        }
    }

    init {
        this.view = view
    }
}
