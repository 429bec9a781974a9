/*
 * On tap, opens SavePlaylistPopup for the current song with NoOpAction and default PopupInfo. It
 * then reports two events in turn, "save_CK" and "save_song_CK", each to Firebase and, if
 * EventCodes has a token, to Adjust. Each report block catches its own exceptions, so a failure in
 * the first still lets the second run. Taps within 800 ms are ignored.
 */
package app.player

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.ui.view.PlayerView
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.popup.NoOpAction
import app.popup.SavePlaylistPopup
import app.startup.AppState

class SaveClickListener(val view: TextView, val playerView: PlayerView) : View.OnClickListener  {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - (view.tag as? Long ?: 0) > 800) {
            view.tag = currentTime
            val popupInfo = com.lxj.xpopup.core.PopupInfo()
            val popup: com.lxj.xpopup.core.BasePopupView = SavePlaylistPopup(playerView.context, playerView.currentSong, NoOpAction)
            popup.popupInfo = popupInfo
            popup.show()
            try {
                val bundle = Bundle()
                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                // Only save_CK carries "source". It uses the same "playing-" prefix as the
                // download listeners; for example, the title "Hello" gives "playing-Hello".
                bundle.putString("source", "playing-" + playerView.currentSong.title)
                FirebaseAnalytics.getInstance(AppState.application).logEvent("save_CK", bundle)
                val token = EventCodes.eventCodes["save_CK"]
                // With no token, Firebase gets an "adjust_null" event naming "save_CK", and Adjust
                // is skipped.
                if (token != null) {
                    val event = AdjustEvent(token)
                    // Both keys, "device" and "source", are sent to Adjust as string callback
                    // parameters.
                    for (key in bundle.keySet()) {
                        event.addCallbackParameter(key, bundle.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } else {
                    // No Adjust token configured for this event
                    val instance = FirebaseAnalytics.getInstance(AppState.application)
                    val nameBundle = Bundle()
                    nameBundle.putString("name", "save_CK")
                    instance.logEvent("adjust_null", nameBundle)
                }
                Log.i("logEvent", "save_CK   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                // A failure here is logged and does not prevent the save_song_CK report below.
                Log.e("AudioPlayer", "logEvent: ${e.message}")
            }
            try {
                // This is a fresh bundle, so save_song_CK carries only "device".
                val bundle = Bundle()
                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                FirebaseAnalytics.getInstance(AppState.application).logEvent("save_song_CK", bundle)
                val token = EventCodes.eventCodes["save_song_CK"]
                if (token != null) {
                    val event = AdjustEvent(token)
                    for (key in bundle.keySet()) {
                        event.addCallbackParameter(key, bundle.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } else {
                    // No Adjust token configured for this event
                    val instance = FirebaseAnalytics.getInstance(AppState.application)
                    val nameBundle = Bundle()
                    nameBundle.putString("name", "save_song_CK")
                    instance.logEvent("adjust_null", nameBundle)
                }
                // Logs the bundle's text with the word "Bundle" stripped, matching the save_CK log
                // line above.
                Log.i("logEvent", "save_song_CK   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                Log.e("AudioPlayer", "logEvent: ${e.message}")
            }
        }
    }
}
