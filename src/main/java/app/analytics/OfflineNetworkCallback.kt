/*
 * Tracks the device's connected networks in a caller-supplied set, keyed by each Network's string
 * form, and reports an "offline_users" analytics event when the set becomes empty. The event goes
 * to Firebase and, when EventCodes holds a token for it, to Adjust with the same parameters;
 * otherwise an "adjust_null" event naming the missing token is logged to Firebase. The shared
 * ScreenStateReceiver's pending flag gates reporting. An event is sent only while pending is
 * false, and the callback then sets it to true. Until something resets pending, later losses stay
 * silent.
 */
package app.analytics

import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.util.Log
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import app.session.ErrorLogger

/**
 * The set and the receiver are passed in, so their state is shared with whoever built this
 * callback.
 */
class OfflineNetworkCallback(
    val activeNetworks: LinkedHashSet<String>,
    val offlineState: ScreenStateReceiver
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Because this is a set, a repeated onAvailable for the same network leaves the count
        // unchanged.
        activeNetworks.add(network.toString())
        if (activeNetworks.isEmpty() && !offlineState.pending) {
            try {
                val params = Bundle()
                params.putString(
                    "device",
                    ConfigManager.getDeviceId(AppState.application)
                )
                params.putString("status", "use")
                FirebaseAnalytics.getInstance(AppState.application).logEvent("offline_users", params)
                // Mirror the event to Adjust when a token is configured, otherwise report the gap.
                EventCodes.eventCodes["offline_users"]?.let { token ->
                    val event = AdjustEvent(token)
                    // Copies every Bundle entry as an Adjust callback parameter with a string
                    // value, here "device" and "status".
                    for (key in params.keySet()) {
                        event.addCallbackParameter(key, params.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } ?: run {
                    val instance = FirebaseAnalytics.getInstance(AppState.application)
                    val nullParams = Bundle()
                    nullParams.putString("name", "offline_users")
                    instance.logEvent("adjust_null", nullParams)
                }
                // Strips the "Bundle" prefix from the Bundle's text form, so the log line shows
                // just the key/value contents.
                Log.i("logEvent", "offline_users   " + params.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
            // This is set outside the try, so pending becomes true even when logging threw, and
            // the event is not retried.
            offlineState.pending = true
        }
    }

    /**
     * Example: with the set holding A and B, losing A leaves B and nothing is sent; losing B
     * empties the set, and the event is sent if pending is false.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        activeNetworks.remove(network.toString())
        if (activeNetworks.isEmpty() && !offlineState.pending) {
            try {
                val params = Bundle()
                params.putString(
                    "device",
                    ConfigManager.getDeviceId(AppState.application)
                )
                params.putString("status", "use")
                FirebaseAnalytics.getInstance(AppState.application).logEvent("offline_users", params)
                // Mirror the event to Adjust when a token is configured, otherwise report the gap.
                EventCodes.eventCodes["offline_users"]?.let { token ->
                    val event = AdjustEvent(token)
                    for (key in params.keySet()) {
                        event.addCallbackParameter(key, params.get(key).toString())
                    }
                    Adjust.trackEvent(event)
                } ?: run {
                    val instance = FirebaseAnalytics.getInstance(AppState.application)
                    val nullParams = Bundle()
                    nullParams.putString("name", "offline_users")
                    instance.logEvent("adjust_null", nullParams)
                }
                Log.i("logEvent", "offline_users   " + params.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                ErrorLogger.log(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
            // Blocks further reports from later losses until pending is cleared again.
            offlineState.pending = true
        }
    }
}
