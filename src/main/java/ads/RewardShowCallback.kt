/*
 * Handles the full-screen events of one shown rewarded ad. Showing frees the "reward" cache entry;
 * failure and dismissal both pass the current flagHolder value to onResult and then call
 * preloadAds for the same place and scene. flagHolder is only read here, so its value comes from
 * whoever shares the holder. A click is reported to AdRevenueTracker with the "reward" label.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import android.util.Log
import app.adtrack.AdRevenueTracker
import com.obrenia.music.data.bean.AdModel
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import kotlin.jvm.internal.Ref

internal class RewardShowCallback(
    private val onResult: (Boolean) -> Unit,
    private val flagHolder: Ref.BooleanRef,
    private val place: AdPlace,
    private val scene: AdScene,
    private val model: AdModel,
    private val rewardAd: RewardedAd,
    private val request: Ref.ObjectRef<AdValue>,
    private val startTime: Long,
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        Log.d("AdController", "showReward --- place=${place.name}, scene=$scene")
        AdController.loadedModels.remove("reward")
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        AdController.loadedModels.remove("reward")
        // Failure also frees the cache entry, since onAdShowedFullScreenContent never ran.
        onResult(flagHolder.element)
        preloadAds(place, scene)
    }

    override fun onAdDismissedFullScreenContent() {
        // The value is read at dismissal, so any change to the shared holder during the show is
        // seen.
        onResult(flagHolder.element)
        preloadAds(place, scene)
    }

    override fun onAdClicked() {
        val placeName = place.name
        val placeId = model.adSource.adId
        val channel = rewardAd.responseInfo.mediationAdapterClassName
        val sceneName = scene.name
        val requestHolder = request.element
        val privilege = rewardAd.responseInfo.loadedAdapterResponseInfo?.adSourceName
        val groupFlag = model.group

        AdRevenueTracker.trackAdClickRevenue(
            startTime,
            requestHolder,
            placeName,
            placeId,
            channel,
            sceneName,
            "reward",
            privilege,
            groupFlag,
        )
    }
}
