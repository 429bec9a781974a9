package app.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.util.Log
import app.config.ConfigManager
import app.media.ext.EventCodes
import app.network.NetworkUtil
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import tasks.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import java.util.Calendar

/**
 * Uses a one-second polling loop on the IO dispatcher, started when the receiver is created.
 * Screen broadcasts only move lastUnlockTime. The loop does the ad gating.
 */
class ScreenStateReceiver : BroadcastReceiver() {
    @JvmField
    var lastUnlockTime: Long = 0

    @JvmField
    var pending = false

    init {
        CoroutineLauncher.launch(Dispatchers.IO) {
            runCatching {
                val preferences = PreferenceManager(AppState.application)
                // Start time, used to measure how long ago the receiver was created
                var time = System.currentTimeMillis()
                // Milliseconds since the loop started. It stays 0 on the first tick, so with a max
                // delay of 0 no ad is considered until the second tick.
                var currentTime = 0L
                while (true) {
                    var fixedTime1 =
                        preferences[PrefKeys.adFixTimeHour, INITIAL_VALUE]

                    var fixedTime2 =
                        preferences[PrefKeys.adFixTimeMin, INITIAL_VALUE]
                    // No ad is considered until the elapsed time passes the configured delay after
                    // launch.
                    if (currentTime > preferences[PrefKeys.ADS_MAX_DELAY_AFTER_LAUNCH, 0]) {
                        // now checking by configs
                        if (isWithinHours(fixedTime1, fixedTime2)) {
                            val adState =
                                preferences[PrefKeys.AD_TYPE, Constants.ADMOB]
                            // An unset TIMER means no ad was shown yet: the gap has passed.
                            if (preferences[PrefKeys.TIMER, 0L] <
                                System.currentTimeMillis() - preferences[PrefKeys.ADS_MIN_DIFF_BETWEEN_ADS, Constants.ADS_MIN_DIFF_BETWEEN_ADS_CONST]
                            ) {
                                // Showing an ad takes two ticks. The first eligible tick takes a
                                // wake lock for up to 10 minutes and stamps the time. Later ticks
                                // show the ad once the 30-second window has passed.
                                if (!pending) {
                                    irtLock.acquire(10 * 60 * 1000L /*10 minutes*/)
                                    AppState.application.showLog("wakeLock" + irtLock.isHeld)
                                    pending = true
                                    lastUnlockTime = System.currentTimeMillis()
                                } else {
                                    // SCREEN_OFF resets lastUnlockTime to 0, which keeps this
                                    // false until the next unlock.
                                    if (isUnlockTimeoutExpired()) {
                                        when (adState) {
                                            Constants.RETURN_APPLOVIN -> {
                                                app.service.showFixedApplovinAd(AppState.application) {
                                                    // TIMER is written only in the shown-callback, so
                                                    // the minimum gap is measured from the last ad
                                                    // shown.
                                                    preferences.put(
                                                        PrefKeys.TIMER,
                                                        System.currentTimeMillis()
                                                    )
                                                }
                                            }
                                            Constants.RETURN_INMOBI -> {
                                                app.service.showFixedInmobiAd(AppState.application) {
                                                    preferences.put(
                                                        PrefKeys.TIMER,
                                                        System.currentTimeMillis()
                                                    )
                                                }
                                            }
                                            else -> {
                                                app.service.showFixedInterstitial(AppState.application) {
                                                    preferences.put(
                                                        PrefKeys.TIMER,
                                                        System.currentTimeMillis()
                                                    )
                                                }
                                            }
                                        }
                                        // The lock is released and pending cleared right after the
                                        // show call returns, without waiting for the callback.
                                        irtLock.release()
                                        pending = false

                                    }
                                }
                            }
                        }
                    }
                    if (preferences[PrefKeys.premium, false]) {
                        LiveEventsManager.emit(
                            LiveEvents.CONFIRMATION_DIALOG,
                            arrayListOf(
                                "Alert",
                                "Premium Unlocked!",
                                "Thank you! Now you can enjoy the app without ads."
                            )
                        )
                        // Premium ends the loop for this receiver instance. No later check brings
                        // ads back.
                        break

                    } else
                        currentTime = System.currentTimeMillis() - time

                    // This one-second sleep sets the resolution of every time check above.
                    delay(1000)
                }
            }
        }
        // Watch for network changes and report users that start offline
        if (!AppState.inBackground && !AppState.isOrganicUser()) {
            val networkCallbacks = LinkedHashSet<String>()
            val networkRequest = NetworkRequest.Builder()
                .build()
            AppState.connectivity.registerNetworkCallback(
                networkRequest,
                OfflineNetworkCallback(networkCallbacks, this@ScreenStateReceiver)
            )
            // A device that is offline when the receiver is created gets logged once as a "cold"
            // offline user.
            if (!NetworkUtil.isConnected(AppState.application)) {
                try {
                    val bundle = Bundle().apply {
                        putString(
                            "device",
                            ConfigManager.getDeviceId(AppState.application)
                        )
                        putString("status", "cold")
                    }
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("offline_users", bundle)
                    // Adjust receives the same bundle entries as callback parameters. When no
                    // token is mapped, only an "adjust_null" marker goes to Firebase.
                    EventCodes.eventCodes["offline_users"]?.let { token ->
                        val event = AdjustEvent(token)
                        for (key in bundle.keySet()) {
                            event.addCallbackParameter(key, bundle.get(key).toString())
                        }
                        Adjust.trackEvent(event)
                    } ?: run {
                        FirebaseAnalytics.getInstance(AppState.application).logEvent(
                            "adjust_null",
                            Bundle().apply { putString("name", "offline_users") }
                        )
                    }
                    Log.i("logEvent", "offline_users   " + bundle.toString().replace("Bundle", ""))
                } catch (e: Exception) {
                    // Any failure is logged and swallowed, so receiver construction still
                    // completes.
                    Log.e("AudioPlayer", "logEvent: ${e.message}")
                }
            }
        }
    }

    fun isUnlockTimeoutExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        // True only 30 s or more after the last unlock. 0 means the screen went off or no unlock
        // was ever seen.
        return currentTime - lastUnlockTime >= 30 * 1000 && lastUnlockTime != INITIAL_VALUE.toLong()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_SCREEN_OFF -> {
                lastUnlockTime = 0
            }
            Intent.ACTION_USER_PRESENT -> {
                lastUnlockTime = System.currentTimeMillis()
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun isWithinHours(i1: Int, i2: Int): Boolean {
            val currentTime = Calendar.getInstance().time

            val startTime = Calendar.getInstance()
            startTime.set(Calendar.HOUR_OF_DAY, i1)
            startTime.set(Calendar.MINUTE, i2)
            startTime.set(Calendar.SECOND, 0)
            startTime.set(Calendar.MILLISECOND, 0)
            val startTimeDate = startTime.time

            val endTime = Calendar.getInstance()
            endTime.set(Calendar.HOUR_OF_DAY, 13)
            endTime.set(Calendar.MINUTE, 0)
            endTime.set(Calendar.SECOND, 0)
            endTime.set(Calendar.MILLISECOND, 0)
            val endTimeDate = endTime.time
            if (i1 < 13) {
                return (currentTime.after(startTimeDate) && currentTime.before(endTimeDate))
            }
            else
                return currentTime.after(startTimeDate)

        }
    }
}
