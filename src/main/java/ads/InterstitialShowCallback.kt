/*
 * Handles the full-screen events of one shown interstitial ad. On show it raises persisted show
 * counters, frees the cached "full" entry in AdController.loadedModels and records a first-show
 * time once. On failure or dismissal it runs onClose and then calls preloadAds for the same place
 * and scene. A click sets the shared flag, which dismissal later hands to logPredictedEcpm, and
 * reports the click to AdRevenueTracker with the "int" type label.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import android.util.Log
import app.adtrack.AdRevenueTracker
import app.config.JsonParser
import app.discover.PrefsStore
import app.startup.AppState
import com.obrenia.music.data.bean.AdModel
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import kotlin.jvm.internal.Ref

internal class InterstitialShowCallback(
    private val onClose: () -> Unit,
    private val adModel: AdModel,
    private val flag: Ref.BooleanRef,
    private val place: AdPlace,
    private val scene: AdScene,
    private val adController: InterstitialAd,
    private val adRequest: Ref.ObjectRef<AdValue>,
    private val requestTime: Long,
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        // Adds one to the stored total of interstitial shows.
        PrefsStore.intAdShowTimes = PrefsStore.intAdShowTimes.inc()
        Log.d("AdController", "showInt --- place=${place.name}, scene=$scene")
        // The shown ad is consumed, so its cache slot is dropped.
        AdController.loadedModels.remove("full")

        // Per-unit show counts live as a JSON map keyed by adId: an existing entry is incremented,
        // a new one starts at 1, so {"a":2} becomes {"a":3} after unit a shows, and the whole map
        // is serialized with Gson and written back.
        PrefsStore.fullAdShowTimes.parseIntMap().apply {
            if (containsKey(adModel.adSource.adId)) {
                this[adModel.adSource.adId] = this[adModel.adSource.adId]!!.inc()
            } else {
                this[adModel.adSource.adId] = 1
            }
        }.let { map ->
            val json = JsonParser.gson.toJson(map)
            PrefsStore.fullAdShowTimes = json
        }

        // The first-show time is written only while adFirstShowTime is 0.
        if (PrefsStore.adFirstShowTime == 0L) {
            PrefsStore.adFirstShowTime = System.currentTimeMillis()
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        Log.d("AdController", "showInt failed --- place=${place.name}, scene=$scene")
        AdController.loadedModels.remove("full")
        // onClose runs before preloadAds, so the caller continues even though nothing was shown.
        onClose()
        preloadAds(place, scene)
    }

    override fun onAdDismissedFullScreenContent() {
        onClose()
        // flag.element carries whether onAdClicked ran for this ad before it was dismissed.
        adModel.logPredictedEcpm(flag.element)
        preloadAds(place, scene)
        onAdDismissed()
    }

    override fun onAdClicked() {
        // Set before reporting, so the later dismissal logs the ad as clicked.
        flag.element = true

        val placeName = place.name
        val placeId = adModel.adSource.adId
        val channel = adController.responseInfo.mediationAdapterClassName
        val sceneName = scene.name
        val requestHolder = adRequest.element
        val privilege = adController.responseInfo.loadedAdapterResponseInfo?.adSourceName
        val groupFlag = adModel.group

        AdRevenueTracker.trackAdClickRevenue(
            requestTime,
            requestHolder,
            placeName,
            placeId,
            channel,
            sceneName,
            "int",
            privilege,
            groupFlag,
        )
    }
}
