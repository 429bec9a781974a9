/*
 * Handles taps on the discovery tab of the bottom bar. A tap more than 800 ms after the time in
 * the tab view's tag selects tab index 0 and recolors the tabs around the tapped view. It then
 * reports a tab_CK event with button "discovery" to Firebase and, when a token exists, to Adjust.
 * Analytics runs last inside a catch-all, so its failures are only logged and never undo the
 * switch.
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

class DiscoveryTabClickListener(private val tabView: TextView, private val bottomTabView: BottomTabView) :
    View.OnClickListener {

    override fun onClick(it: View) {
        tabView.run {
            val now = System.currentTimeMillis()
            // The last accepted click time is kept in the view's tag; repeated taps within 800 ms are ignored
            val lastClickTime = tag as? Long ?: 0L
            // A missing or non-Long tag counts as 0, so the first tap passes. With tag 10000, a
            // tap at 10500 is dropped and one at 10801 is accepted.
            if (now - lastClickTime > 800) {
                ClickTracker.trackClick(now, this, it, "it")
                bottomTabView.onCheckedListener?.invoke(0)
                // The clicked view must be a TextView, or this cast throws outside the try.
                BottomTabView.updateTabColors(bottomTabView, it as TextView)
                try {
                    val bundle = Bundle()
                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                    bundle.putString("button", "discovery")
                    FirebaseAnalytics.getInstance(AppState.application).logEvent(
                        "tab_CK",
                        bundle
                    )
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
