/*
 * Opens the settings screen on a debounced click and reports a settings_CK event. The event bundle
 * goes to Firebase Analytics. When EventCodes has a token, it also goes to Adjust, with each
 * bundle entry as a callback parameter; otherwise an adjust_null event names the missing token.
 */
package app.ui.discover

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.ui.activity.SettingActivity
import app.config.ConfigManager
import app.session.ClickTracker
import app.session.ErrorLogger
import app.startup.AppState
import app.media.ext.EventCodes

internal class SettingsClickListener(
    val view: ImageView,
    val host: LibraryFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The tag holds the last recorded click time; an unset or non-Long tag reads as 0, so the
        // first click passes.
        val lastTime = view.tag as? Long ?: 0L
        // A click must come more than 800 ms after the recorded time: a tap 500 ms after is
        // ignored, one 900 ms after is accepted.
        if (currentTime - lastTime > 800L) {
            ClickTracker.recordClick(currentTime, view, v, "it")
            val intent = Intent(host.requireContext(), SettingActivity::class.java)
            host.requireContext().startActivity(intent)
            // The activity starts before this block, so an analytics failure is only logged and
            // does not block navigation.
            try {
                val bundle = Bundle()
                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                FirebaseAnalytics.getInstance(AppState.application).logEvent("settings_CK", bundle)
                
                val eventTokenSettings = EventCodes.eventCodes.get("settings_CK")
                if (eventTokenSettings != null) {
                    val adjustEvent = AdjustEvent(eventTokenSettings)
                    for (key in bundle.keySet()) {
                        adjustEvent.addCallbackParameter(key, bundle.get(key).toString())
                    }
                    Adjust.trackEvent(adjustEvent)
                } else {
                    val instance = FirebaseAnalytics.getInstance(AppState.application)
                    val nameBundle = Bundle()
                    nameBundle.putString("name", "settings_CK")
                    instance.logEvent("adjust_null", nameBundle)

                }
                Log.i("logEvent", "settings_CK   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        }
    }
}
