/*
 * Receives the result of a rewarded ad that unlocks downloading the given songs. On success it
 * queues the downloads with DownloadManager and records two events. On failure it shows a download
 * canceled toast and records two cancel events. Each event helper logs to Firebase, then sends an
 * Adjust event if AdjustEvents.tokens holds a token for that name. Otherwise it logs adjust_null
 * naming the event, and it catches and logs any exception.
 */
package app.media.ext

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import app.config.ConfigManager
import app.startup.AppState.application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.SongEntity
import com.pulsemusicplayer.app.R
import download.DownloadManager
import com.obrenia.music.ad.AdHostContext

class DownloadRewardHandlerAlt(
    private val context: AdHostContext,
    private val source: String,
    private val songs: List<SongEntity>,
) : (Boolean) -> Unit {

    /**
     * A true result means the reward was earned. Any other result takes the cancel path.
     */
    override fun invoke(success: Boolean) {
        if (success) {
            handleRewardSuccess()
        } else {
            handleRewardFailure()
        }
    }

    private fun handleRewardSuccess() {
        // If downloadSongs throws, the exception propagates and the two success events are
        // skipped.
        DownloadManager.downloadSongs(
            songs
        )
        sendDownloadRewardOverAnalytics()
        sendRewardOverCountAnalytics()
    }

    private fun handleRewardFailure() {
        // The message is read through the host context, and the toast is shown on the application
        // context.
        val message = context.getString(R.string.download_canceled)
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
        sendDownloadRewardCancelAnalytics()
        sendRewardCancelToastAnalytics()
    }

    /**
     * Sends All_download_reward_over with the device id and the constructor's source, and catches
     * any failure so it cannot disturb the caller.
     */
    private fun sendDownloadRewardOverAnalytics() {
        try {
            val params = Bundle()
            params.putString("device", ConfigManager.getDeviceId(application))
            params.putString("source", source)
            FirebaseAnalytics.getInstance(application).logEvent("All_download_reward_over", params)
            val token = AdjustEvents.tokens["All_download_reward_over"]
            if (token != null) {
                val event = AdjustEvent(token)
                // Every key in params becomes an Adjust callback parameter through toString, so a
                // null value arrives as null.
                for (key in params.keySet()) {
                    event.addCallbackParameter(key, params.get(key).toString())
                }
                Adjust.trackEvent(event)
            } else {
                // No Adjust token mapped for this event
                val instance = FirebaseAnalytics.getInstance(application)
                val nullParams = Bundle()
                nullParams.putString("name", "All_download_reward_over")
                instance.logEvent("adjust_null", nullParams)
            }
            // The log line shows the event name and the params text without the word Bundle.
            Log.i("logEvent", "All_download_reward_over   ${params.toString().replace("Bundle", "")}")
        } catch (e: Exception) {
            Log.d("AudioPlayer", "logEvent: $e")
        }
    }

    private fun sendDownloadRewardCancelAnalytics() {
        try {
            val params = Bundle()
            params.putString("device", ConfigManager.getDeviceId(application))
            // The cancel event keeps the caller's source, so different entry points can be told
            // apart.
            params.putString("source", source)

            FirebaseAnalytics.getInstance(application).logEvent("All_download_reward_cancel", params)
            val token = AdjustEvents.tokens["All_download_reward_cancel"]
            if (token != null) {
                val event = AdjustEvent(token)
                for (key in params.keySet()) {
                    event.addCallbackParameter(key, params.get(key).toString())
                }
                Adjust.trackEvent(event)
            } else {
                val instance = FirebaseAnalytics.getInstance(application)
                val nullParams = Bundle()
                nullParams.putString("name", "All_download_reward_cancel")
                instance.logEvent("adjust_null", nullParams)
            }
            Log.i("logEvent", "All_download_reward_cancel   ${params.toString().replace("Bundle", "")}")
        } catch (e: Exception) {
            Log.d("AudioPlayer", "logEvent: $e")
        }
    }

    private fun sendRewardCancelToastAnalytics() {
        try {
            val params = Bundle()
            params.putString("device", ConfigManager.getDeviceId(application))
            // This source is hard-coded to download all and does not follow the constructor
            // argument.
            params.putString("source", "download all")

            FirebaseAnalytics.getInstance(application).logEvent("reward_cancel_toast", params)
            val token = AdjustEvents.tokens["reward_cancel_toast"]
            if (token != null) {
                val event = AdjustEvent(token)
                for (key in params.keySet()) {
                    event.addCallbackParameter(key, params.get(key).toString())
                }
                Adjust.trackEvent(event)
            } else {
                val instance = FirebaseAnalytics.getInstance(application)
                val nullParams = Bundle()
                nullParams.putString("name", "reward_cancel_toast")
                instance.logEvent("adjust_null", nullParams)
            }
            Log.i("logEvent", "reward_cancel_toast   ${params.toString().replace("Bundle", "")}")
        } catch (e: Exception) {
            Log.d("AudioPlayer", "logEvent: $e")
        }
    }

    /**
     * This runs after the reward-over event on success, with the same fixed source as the
     * cancel-toast event.
     */
    private fun sendRewardOverCountAnalytics() {
        try {
            val params = Bundle()
            params.putString("device", ConfigManager.getDeviceId(application))
            params.putString("source", "download all")

            FirebaseAnalytics.getInstance(application).logEvent("reward_over_count", params)
            val token = AdjustEvents.tokens["reward_over_count"]
            if (token != null) {
                val event = AdjustEvent(token)
                for (key in params.keySet()) {
                    event.addCallbackParameter(key, params.get(key).toString())
                }
                Adjust.trackEvent(event)
            } else {
                val instance = FirebaseAnalytics.getInstance(application)
                val nullParams = Bundle()
                nullParams.putString("name", "reward_over_count")
                instance.logEvent("adjust_null", nullParams)
            }
            Log.i("logEvent", "reward_over_count   ${params.toString().replace("Bundle", "")}")
        } catch (e: Exception) {
            Log.d("AudioPlayer", "logEvent: $e")
        }
    }
}
