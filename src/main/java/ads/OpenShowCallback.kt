/*
 * Handles the full-screen events of one shown app-open ad. Showing frees the "open" cache entry;
 * failure and dismissal both run onClose and then call preloadAds for the same place and scene,
 * and dismissal also calls onAdDismissed. A click is reported to AdRevenueTracker with the "open"
 * label; unlike the interstitial callback, no clicked flag is kept and nothing is logged on
 * dismissal.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import android.util.Log
import app.adtrack.AdRevenueTracker
import app.discover.PrefsStore
import com.obrenia.music.data.bean.AdModel
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import kotlin.jvm.internal.Ref

internal class OpenShowCallback(
    private val onClose: () -> Unit,
    private val place: AdPlace,
    private val scene: AdScene,
    private val model: AdModel,
    private val adResult: AppOpenAd,
    private val request: Ref.ObjectRef<AdValue>,
    private val startTime: Long,
) : FullScreenContentCallback() {

    /**
     * Removes the cached "open" model. The first-show time is written only while adFirstShowTime
     * is 0.
     */
    override fun onAdShowedFullScreenContent() {
        Log.d("AdController", "showOpen --- place=${place.name}, scene=$scene")
        AdController.loadedModels.remove("open")
        if (PrefsStore.adFirstShowTime == 0L) {
            PrefsStore.adFirstShowTime = System.currentTimeMillis()
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        Log.d("AdController", "showOpen failed --- place=${place.name}, scene=$scene")
        AdController.loadedModels.remove("open")
        // onClose runs before preloadAds even though the ad never appeared, so the caller is not
        // left waiting.
        onClose()
        preloadAds(place, scene)
    }

    /**
     * The cache entry was already removed in onAdShowedFullScreenContent, so dismissal only closes
     * and preloads.
     */
    override fun onAdDismissedFullScreenContent() {
        onClose()
        preloadAds(place, scene)
        onAdDismissed()
    }

    override fun onAdClicked() {
        val placeName = place.name
        val placeId = model.adSource.adId
        val channel = adResult.responseInfo.mediationAdapterClassName
        val sceneName = scene.name
        // request is a shared holder read at click time, so a value stored after construction is
        // the one reported.
        val requestHolder = request.element
        val privilege = adResult.responseInfo.loadedAdapterResponseInfo?.adSourceName
        val groupFlag = model.group

        AdRevenueTracker.trackAdClickRevenue(
            startTime,
            requestHolder,
            placeName,
            placeId,
            channel,
            sceneName,
            "open",
            privilege,
            groupFlag,
        )
    }
}
