package app.startup

import android.os.Bundle
import android.util.Log
import app.adtrack.AdRevenueTracker
import app.config.ConfigManager
import tasks.CoroutineLauncher
import app.media.ext.EventCodes
import app.session.ErrorLogger
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.App
import kotlinx.coroutines.Dispatchers

class InstallReferrerListener(
    private val client: InstallReferrerClient,
    private val app: App
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(code: Int) {

        when (code) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {
                    val response: ReferrerDetails = client.installReferrer
                    val referrerUrl = response.installReferrer
                    AppState.organicUser = referrerUrl.contains("organic", true)
                    AdRevenueTracker.trackAbPackageEvent(referrerUrl)
                } catch (e: Exception) {
                }
            }
        }

        client.endConnection()
        Log.i("AdController", "organic--- ${AppState.isOrganicUser()}")
        if (!app.fallbackSent.getAndSet(true)) CoroutineLauncher.launch(Dispatchers.IO) { getData(this) }
        if (AppState.isOrganicUser()) {
            try {
                val bundle = Bundle()
                bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
                FirebaseAnalytics.getInstance(AppState.application).logEvent("nature_start", bundle)
                val adjustToken = EventCodes.eventCodes["nature_start"]
                adjustToken?.let {
                    val adjustEvent = AdjustEvent(it)
                    bundle.keySet().forEach { key ->
                        adjustEvent.addCallbackParameter(
                            key,
                            "${bundle.get(key)}"
                        )
                    }
                    Adjust.trackEvent(adjustEvent)
                } ?: run {
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply {
                            putString("name", "nature_start")
                        })
                }
                Log.i(
                    "logEvent",
                    "nature_start   " + bundle.toString().replace("Bundle", "")
                )
            } catch (e: Exception) {
                ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
        }

    }

    override fun onInstallReferrerServiceDisconnected() {

    }

}
