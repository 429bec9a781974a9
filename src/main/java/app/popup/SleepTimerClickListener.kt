/*
 * Applies the sleep time chosen in SleepTimerPop when its button is tapped, after the 800 ms tag
 * check. It replaces any running SleepCountDownTimer, dismisses the popup and shows a toast. It
 * then reports the choice to Firebase and, when an event code exists, to Adjust. Analytics
 * failures are caught and logged, so they never undo the timer change.
 */
package app.popup

import android.os.Bundle
import android.util.Log
import android.view.View
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.player2.PlayerSleepTimer
import app.player2.SleepCountDownTimer
import app.session.ClickTracker
import app.session.ErrorLogger
import app.session.ToastUtils
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.hjq.shape.view.ShapeTextView
import com.pulsemusicplayer.app.R

internal class SleepTimerClickListener(
    private val view: ShapeTextView, private val popup: SleepTimerPop
) : View.OnClickListener {
    override fun onClick(it: View) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.tag as? Long ?: 0L
        if (currentTime - lastClickTime > 800) {
            // Process the click
            ClickTracker.trackClick(currentTime, view, it)
            val time = popup.time
            // Cancels any running timer and clears its state first, so at most one countdown is
            // live.
            PlayerSleepTimer.timer?.cancel()
            PlayerSleepTimer.state.time = 0L
            // A time of 0 only cancels; a new timer starts only for a nonzero time.
            if (time != 0L) {
                PlayerSleepTimer.timer = SleepCountDownTimer(time).start()
            }
            popup.dismiss()
            val string = popup.context.getString(R.string.successfully_set_up)
            ToastUtils.show(string, 0)

            try {
                val bundle = Bundle()

                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                // Converts milliseconds to whole minutes, rounding down; for example, 1,800,000
                // gives 30.
                bundle.putInt("time", (popup.time / 60 / 1000).toInt())

                FirebaseAnalytics.getInstance(AppState.application).logEvent("sleep_timer", bundle)

                // With no Adjust code mapped for this event, logs an adjust_null event naming it
                // instead of skipping silently.
                val eventCode = EventCodes.eventCodes["sleep_timer"]
                if (eventCode != null) {
                    val adjustEvent = AdjustEvent(eventCode)
                    for (s in bundle.keySet()) {
                        // Sends every Firebase parameter, device and time, to Adjust as text
                        // callback parameters.
                        adjustEvent.addCallbackParameter(s, "${bundle[s]}")
                    }
                    Adjust.trackEvent(adjustEvent)
                } else {
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply {
                        putString("name", "sleep_timer")
                    })
                }
                Log.i("logEvent", "sleep_timer   ${bundle.toString().replace("Bundle", "")}")
            } catch (e: Exception) {
                ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        }
    }
}
