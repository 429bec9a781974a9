/*
 * Handles taps on the lyrics button: taps closer than 800 ms to the last accepted one are ignored,
 * otherwise a PlaylistPop opened with argument 1 is shown and the tap is reported. Firebase always
 * receives the event with the device id; Adjust receives it only when EventCodes maps a token to
 * its name, otherwise Firebase also logs an adjust_null event naming it.
 */
package app.player

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import app.session.ErrorLogger
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.ui.view.PlayerView
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.popup.PlaylistPop
import app.base.BasePopup
import com.lxj.xpopup.core.PopupInfo

class LyricsClickListener(
    private val button: TextView, private val playerView: PlayerView
) : View.OnClickListener {

    override fun onClick(it: View?) {
        val clickTime = System.currentTimeMillis()
        // The button's tag holds the last accepted tap time; no tag or a non-Long tag counts as 0,
        // so the first tap always passes.
        val lastTimeTag = (button.getTag() as? Long) ?: 0L
        // Example: last tap at 10000, this one at 10500 gives 500, which is not above 800, so the
        // tap is dropped.
        if (clickTime - lastTimeTag > 800L) {
            app.session.ClickTracker.track(
                clickTime,
                button,
                it,
                "it"
            )//防止同一个时间重复点击,debounce
            playerView.context
            val options = PopupInfo()
            options.isDismissOnBackPressed = true
            options.isDismissOnTouchOutside = true
            val popup: BasePopup = PlaylistPop(playerView.context, 1)
            popup.popupInfo = options
            popup.show()
            // Reporting runs after the popup is shown, and any exception is logged, so a reporting
            // failure never stops the popup.
            try {
                val bundle = Bundle()
                ConfigManager
                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                FirebaseAnalytics.getInstance(AppState.application).logEvent("lyrics_button_CK", bundle)
                // forward the event to Adjust when a token is mapped for it
                EventCodes.eventCodes["lyrics_button_CK"]?.let { token ->
                    val event = AdjustEvent(token)
                    // Every bundle entry becomes an Adjust callback parameter; here that is only
                    // the device id.
                    for (key in bundle.keySet()) {
                        event.addCallbackParameter(key, bundle.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } ?: run {
                    // The adjust_null event records which event name has no Adjust token.
                    val instance = FirebaseAnalytics.getInstance(AppState.application)
                    val nullBundle = Bundle()
                    nullBundle.putString("name", "lyrics_button_CK")
                    instance.logEvent("adjust_null", nullBundle)
                }
                Log.i("logEvent", "lyrics_button_CK   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        }
    }
}
