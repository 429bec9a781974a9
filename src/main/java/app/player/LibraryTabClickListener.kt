/*
 * Handles taps on the library tab of the bottom bar. A tap more than 800 ms after the time in the
 * tab view's tag selects a tab and recolors the tabs around the tapped view. It then reports
 * tab_CK with button "library" to Firebase and, when a token exists, to Adjust. Analytics runs
 * last inside a catch-all, so its failures are only logged.
 */
package app.player

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.ui.view.BottomTabView
import app.session.ClickTracker
import app.session.ErrorLogger
import app.startup.AppState
import app.config.ConfigManager
import app.media.ext.EventCodes

class LibraryTabClickListener(private val tabView: TextView, private val bottomTabView: BottomTabView) :
    View.OnClickListener {

    override fun onClick(it: View) {
        tabView.run {
            val now = System.currentTimeMillis()
            // The last accepted click time is kept in the view's tag; repeated taps within 800 ms are ignored
            val lastClickTime = tag as? Long ?: 0L
            if (now - lastClickTime > 800) {
                ClickTracker.trackClick(now, this, it, "it")
                // The tab index depends on the user type: 1 when AppState.isOrganicUser() is true,
                // 2 otherwise.
                bottomTabView.onCheckedListener?.invoke(if (AppState.isOrganicUser()) 1 else 2)
                BottomTabView.updateTabColors(bottomTabView, it as TextView)
                try {
                    val bundle = Bundle()
                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                    bundle.putString("button", "library")
                    FirebaseAnalytics.getInstance(AppState.application).logEvent(
                        "tab_CK",
                        bundle
                    )
                    // Each bundle entry becomes an Adjust callback parameter as a string. With no
                    // token for tab_CK, Firebase gets an adjust_null event naming it instead.
                    EventCodes.eventCodes["tab_CK"]?.let {
                        val event = AdjustEvent(it)
                        bundle.keySet().forEach { key ->
                            event.addCallbackParameter(key, "${bundle.get(key)}")
                        }
                        Adjust.trackEvent(event)
                    } ?: FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null",
                        Bundle().apply {
                            putString("name", "tab_CK")
                        })
                    Log.i("logEvent", "tab_CK   ${bundle.toString().replace("Bundle", "")}")
                } catch (e: Exception) {
                    ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
                }
            }
        }
    }

}
