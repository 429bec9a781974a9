/*
 * Handles taps on the search tab of the bottom bar. A tap more than 800 ms after the time in the
 * tab view's tag selects tab index 1 and recolors the tabs around the tapped view. It then reports
 * tab_CK with button "search" to Firebase and, when a token exists, to Adjust. Analytics runs last
 * in a catch-all, so its failures are only logged and never undo the switch.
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

class SearchTabClickListener(private val tabView: TextView, private val bottomTabView: BottomTabView) :
    View.OnClickListener {

    override fun onClick(it: View) {
        tabView.run {
            val now = System.currentTimeMillis()
            // The last accepted click time is kept in the view's tag; repeated taps within 800 ms are ignored
            val lastClickTime = tag as? Long ?: 0L
            if (now - lastClickTime > 800) {
                // ClickTracker.trackClick receives the accepted time, the tab view and the clicked
                // view; the tag is read here but not written in this method.
                ClickTracker.trackClick(now, this, it, "it")
                bottomTabView.onCheckedListener?.invoke(1)
                BottomTabView.updateTabColors(bottomTabView, it as TextView)
                try {
                    val bundle = Bundle()
                    bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                    bundle.putString("button", "search")
                    FirebaseAnalytics.getInstance(AppState.application).logEvent(
                        "tab_CK",
                        bundle
                    )
                    // Every bundle value becomes a string Adjust callback parameter; without a
                    // token, Firebase gets adjust_null naming tab_CK.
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
