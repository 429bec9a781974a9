/*
 * On tap, shows a PlaylistPop built with argument 2, then reports a "related_button_CK" event with
 * the device id. The event goes to Firebase Analytics and, when EventCodes has a token for it,
 * also to Adjust. The popup is shown before any reporting, so reporting errors cannot stop it.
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
import app.popup.PlaylistPop
import app.startup.AppState

class RelatedClickListener(val view: TextView, val playerView: PlayerView) : View.OnClickListener {
    override fun onClick(it: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - (view.tag as? Long ?: 0) > 800) {
            view.tag = currentTime
            val popupInfo = com.lxj.xpopup.core.PopupInfo()
            // The popup closes on the back key or on a touch outside it.
            popupInfo.isDismissOnBackPressed = true
            popupInfo.isDismissOnTouchOutside = true
            val popup: com.lxj.xpopup.core.BasePopupView = PlaylistPop(playerView.context, 2)
            popup.popupInfo = popupInfo
            popup.show()
            // Any exception while reporting is only logged under the "AudioPlayer" tag and goes no
            // further.
            try {
                val bundle = Bundle()
                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                FirebaseAnalytics.getInstance(AppState.application).logEvent("related_button_CK", bundle)
                // EventCodes maps event names to Adjust tokens. If the name is missing, Firebase
                // gets an "adjust_null" event carrying the name instead, and Adjust gets nothing.
                val token = EventCodes.eventCodes["related_button_CK"]
                if (token != null) {
                    val event = AdjustEvent(token)
                    // Each bundle entry, here only "device", becomes an Adjust callback parameter
                    // as a string.
                    for (key in bundle.keySet()) {
                        event.addCallbackParameter(key, bundle.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } else {
                    // No Adjust token configured for this event
                    val instance = FirebaseAnalytics.getInstance(AppState.application)
                    val nameBundle = Bundle()
                    nameBundle.putString("name", "related_button_CK")
                    instance.logEvent("adjust_null", nameBundle)
                }
                // Logs the bundle's text form with the word "Bundle" removed.
                Log.i("logEvent", "related_button_CK   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                Log.e("AudioPlayer", "logEvent: ${e.message}")
            }
        }
    }
}
