/*
 * Reacts to a DownloadAllPop dialog being closed without its yes button. It may preload or show a
 * close interstitial, based on a saved dismiss counter and the selected ad source's settings. It
 * then reports a download-button event to Firebase and, if a token is mapped, to Adjust, with
 * source as the no parameter.
 */
package app.media.ext

import android.os.Bundle
import android.util.Log
import ads.AdController
import ads.selectAdSource
import app.config.ConfigManager
import app.discover.PrefsStore
import app.popup.DownloadAllPop
import app.startup.AppState.application
import com.lxj.xpopup.interfaces.SimpleCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.ad.AdHostContext

class AdDismissListener(
    private val dialog: DownloadAllPop,
    private val host: AdHostContext,
    private val source: String
) : SimpleCallback() {

    override fun onDismiss() {
        // Only runs when the yes button was not clicked
        if (!dialog.yesClicked) {
            showInterstitialAd()
        }
    }

    private fun showInterstitialAd() {
        val interstitialPlace = AdPlace.closeint
        val interstitialScene = AdScene.dareint
        // With no source selected, the counter does not move and no ad is loaded or shown, but the
        // event on the last step is still sent.
        val selectedAdSource = interstitialPlace.selectAdSource()

        selectedAdSource?.let { adSource ->
            PrefsStore.closePopTimes = PrefsStore.closePopTimes + 1

            val creditUser = PrefsStore.closePopTimes
            val unlimitedPass = PrefsStore.closePopFitTimes

            // Defaults: a null first_display gives 1, so the first counted dismiss shows an ad. A
            // null or 0 interval_number gives 9, which also keeps the later division from dividing
            // by zero. A null preload_number gives -1, which turns preloading off.
            val preferenceRatio = adSource.first_display ?: 1
            val showInterval = adSource.interval_number.let { if (it != null && it != 0) it else 9 }
            val preloadAfter = adSource.preload_number ?: -1

            // Example with interval 9, preload 2 and closePopFitTimes 0: loading starts at count
            // 7, two dismisses before the ad is due at 9.
            if (preloadAfter > 0 && creditUser - unlimitedPass == showInterval - preloadAfter) {
                AdController.load(interstitialPlace, interstitialScene)
            }

            // This is integer division. With closePopFitTimes 0 and interval 9, counts 9, 10, 11
            // and up all give at least 1, so each of them shows an ad, as well as the count equal
            // to first_display.
            if (creditUser == preferenceRatio || (creditUser - unlimitedPass) / showInterval >= 1) {
                AdController.showAd(host, interstitialPlace, interstitialScene, creditUser)
            }
        }

        sendDownloadButtonEvent()
    }

    private fun sendDownloadButtonEvent() {
        try {
            val params = Bundle()
            params.putString("device", ConfigManager.getDeviceId(application))
            params.putString("no", source)
            FirebaseAnalytics.getInstance(application).logEvent("All_download_button_CK", params)
            val token = AdjustEvents.tokens["All_download_button_CK"]
            if (token != null) {
                val event = AdjustEvent(token)
                for (key in params.keySet()) {
                    // Every Bundle entry becomes an Adjust callback parameter, and a null device
                    // id becomes the text null.
                    event.addCallbackParameter(key, params.get(key).toString())
                }
                Adjust.trackEvent(event)
            } else {
                // No Adjust token mapped for this event
                val instance = FirebaseAnalytics.getInstance(application)
                val nullParams = Bundle()
                nullParams.putString("name", "All_download_button_CK")
                instance.logEvent("adjust_null", nullParams)
            }
            // Any exception in this method is only logged, so reporting never breaks the dismiss
            // flow.
            Log.i("logEvent", "All_download_button_CK   ${params.toString().replace("Bundle", "")}")
        } catch (e: Exception) {
            Log.d("AudioPlayer", "logEvent: $e")
        }
    }
}
