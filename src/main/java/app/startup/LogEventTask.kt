package app.startup

import android.os.Bundle
import android.util.Log
import app.config.ConfigManager
import app.discover.PrefsStore
import app.media.ext.EventCodes
import app.media.ext.ViewUtils
import app.session.ErrorLogger
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.delay

suspend fun logEventTask() {
    PrefsStore.apply {
        AppState.userType = if (userFirstOpenTime == 0L) {
            userFirstOpenTime = System.currentTimeMillis()
            "new_user"
        } else {
            if (ViewUtils.isNewUser(userFirstOpenTime)) "new_user" else "old_user"
        }
    }
    delay(1000)

    if (AppState.inBackground) return

    try {
        val bundle = Bundle()
        bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
        bundle.putString("start_type", "cold_start")
        FirebaseAnalytics.getInstance(AppState.application).logEvent("start_times_IM", bundle)
        val adjustToken = EventCodes.eventCodes["start_times_IM"]
        adjustToken?.let {
            val adjustEvent = AdjustEvent(it)
            bundle.keySet().forEach { key ->
                adjustEvent.addCallbackParameter(key, "${bundle.get(key)}")
            }
            Adjust.trackEvent(adjustEvent)
        } ?: run {
            FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply {
                    putString("name", "start_times_IM")
                })
        }
        Log.i("logEvent", "start_times_IM   " + bundle.toString().replace("Bundle", ""))
    } catch (e: Exception) {
        ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
    }

    try {
        val bundle = Bundle()
        bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
        bundle.putString("user", AppState.userType)
        FirebaseAnalytics.getInstance(AppState.application).logEvent("open_times_IM", bundle)
        val adjustToken = EventCodes.eventCodes["open_times_IM"]
        adjustToken?.let {
            val adjustEvent = AdjustEvent(it)
            bundle.keySet().forEach { key ->
                adjustEvent.addCallbackParameter(key, "${bundle.get(key)}")
            }
            Adjust.trackEvent(adjustEvent)
        } ?: run {
            FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply {
                    putString("name", "open_times_IM")
                })
        }
        Log.i("logEvent", "open_times_IM   " + bundle.toString().replace("Bundle", ""))
    } catch (e: Exception) {
        ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
    }
}
